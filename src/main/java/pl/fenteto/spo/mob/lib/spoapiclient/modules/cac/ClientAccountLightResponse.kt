package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName strings, not property names, give the field keys; links is read from "_links".
 * Every property is nullable, so an absent field stays null.
 */
data class ClientAccountLightResponse (
   @SerializedName("actualUserProfile")
   var actualUserProfile: String?,
   @SerializedName("caLightClientIds")
   var caLightClientIds: List<CaLightClientId>?,
   @SerializedName("clientAccountId")
   var clientAccountId: Int?,
   @SerializedName("clientAccountLightArticles")
   var clientAccountLightArticles: List<ClientAccountLightArticle>?,
   @SerializedName("clientAccountStatus")
   var clientAccountStatus: String?,
   @SerializedName("clientAccountType")
   var clientAccountType: String?,
   @SerializedName("kindOfClientAccount")
   var kindOfClientAccount: String?,
   @SerializedName("lightTotalBalances")
   var lightTotalBalances: List<LightTotalBalance>?,
   @SerializedName("_links")
   var links: Links?
)
{
   /**
    * Only additionalProp1 to additionalProp3 have properties here, each nullable.
    */
   data class Links(
      @SerializedName("additionalProp1")
      var additionalProp1: CACAdditionalProp?,
      @SerializedName("additionalProp2")
      var additionalProp2: CACAdditionalProp?,
      @SerializedName("additionalProp3")
      var additionalProp3: CACAdditionalProp?
   )

   data class CaLightClientId(
      @SerializedName("clientIdId")
      var clientIdId: Int?,
      @SerializedName("clientIdIdentifier")
      var clientIdIdentifier: String?,
      @SerializedName("clientIdType")
      var clientIdType: String?
   )
}
