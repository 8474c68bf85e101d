package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Every property is nullable and defaults to null, so the class can be built with no arguments.
 * Callers must null-check embedded, its list, links and page before use.
 */
data class ClientIdsResponse(
  @field:SerializedName("_embedded")
  val embedded: ClientIdsResponse.Embedded? = null,

  @field:SerializedName("_links")
  val links: Links? = null,

  @field:SerializedName("page")
  val page: Page? = null,
) {
  /**
   * property containing array of objects
   */
  data class Embedded(
    @field:SerializedName("clientIdResourceLightList")
    val clientIdResourceLightList: MutableList<ClientIdsResponse.Embedded.ClientIdResourceLight>? =
        null,
  ) {
    /**
     * notes is typed Any?, so its runtime type must be checked before it is used. All other fields
     * are nullable scalars, Links, or the nested media object.
     */
    data class ClientIdResourceLight(
      @field:SerializedName("clientIdId")
      val clientIdId: Int? = null,

      @field:SerializedName("clientIdMedia")
      val clientIdMedia: ClientIdsResponse.Embedded.ClientIdResourceLight.ClientIdMedia? = null,

      @field:SerializedName("clientIdType")
      val clientIdType: String? = null,

      @field:SerializedName("clientTariffProfile")
      val clientTariffProfile: String? = null,

      @field:SerializedName("contractClass")
      val contractClass: String? = null,

      @field:SerializedName("contractClassDescription")
      val contractClassDescription: String? = null,

      @field:SerializedName("customerUID")
      val customerUID: String? = null,

      @field:SerializedName("enabled")
      val enabled: Boolean? = null,

      @field:SerializedName("lastModification")
      val lastModification: String? = null,

      @field:SerializedName("_links")
      val links: Links? = null,

      @field:SerializedName("notes")
      val notes: Any? = null,

      @field:SerializedName("priceCode")
      val priceCode: String? = null,

      @field:SerializedName("priceCodeDescription")
      val priceCodeDescription: String? = null,

      @field:SerializedName("servicedClientId")
      val servicedClientId: Int? = null,
    ) {
      /**
       * All card fields are nullable and independent, so a non-null cardId says nothing about
       * cardNumber, cardUID or epursBalance.
       */
      data class ClientIdMedia(
        @field:SerializedName("cardEnable")
        val cardEnable: Boolean? = null,

        @field:SerializedName("cardId")
        val cardId: Int? = null,

        @field:SerializedName("cardNumber")
        val cardNumber: String? = null,

        @field:SerializedName("cardType")
        val cardType: String? = null,

        @field:SerializedName("cardUID")
        val cardUID: String? = null,

        @field:SerializedName("epursBalance")
        val epursBalance: Int? = null,
      )
    }
  }
}
