/*
 * Holds a client account summary decoded by Gson: each property is bound to a JSON key through the
 * aliased SerializedName annotation. Every property is nullable, so a key missing from the
 * response leaves it null. The lists and the nested Links and CaLightClientId classes are decoded
 * the same way.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * The JSON key "_links" is mapped onto the property links because the two names differ.
 */
data class ClientAccountLightResponse (
   @FieldKey("actualUserProfile")
   var actualUserProfile: String?,
   @FieldKey("caLightClientIds")
   var caLightClientIds: List<CaLightClientId>?,
   @FieldKey("clientAccountId")
   var clientAccountId: Int?,
   @FieldKey("clientAccountLightArticles")
   var clientAccountLightArticles: List<ClientAccountLightArticle>?,
   @FieldKey("clientAccountStatus")
   var clientAccountStatus: String?,
   @FieldKey("clientAccountType")
   var clientAccountType: String?,
   @FieldKey("kindOfClientAccount")
   var kindOfClientAccount: String?,
   @FieldKey("lightTotalBalances")
   var lightTotalBalances: List<LightTotalBalance>?,
   @FieldKey("_links")
   var links: Links?
)
{
   /**
    * Only the three listed keys are read; Gson ignores any other key under "_links".
    */
   data class Links(
      @FieldKey("additionalProp1")
      var additionalProp1: CACAdditionalProp?,
      @FieldKey("additionalProp2")
      var additionalProp2: CACAdditionalProp?,
      @FieldKey("additionalProp3")
      var additionalProp3: CACAdditionalProp?
   )

   data class CaLightClientId(
      @FieldKey("clientIdId")
      var clientIdId: Int?,
      @FieldKey("clientIdIdentifier")
      var clientIdIdentifier: String?,
      @FieldKey("clientIdType")
      var clientIdType: String?
   )
}
