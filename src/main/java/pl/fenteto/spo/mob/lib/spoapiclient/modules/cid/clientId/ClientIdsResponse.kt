/*
 * Holds the Gson model of a paged JSON response that lists client IDs. The list sits under
 * "_embedded", and the response also carries "_links" and "page" data. Each entry may have card
 * media attached. The @field: target puts each key name on the backing field, which is where Gson
 * looks for it. Every property is nullable and defaults to null, so a missing key leaves null and
 * does not cause an error.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Root object: embedded stays null when the response has no "_embedded" key, so callers must
 * null-check before reading the list.
 */
data class ClientIdsResponse(
  @field:FieldKey("_embedded")
  val embedded: ClientIdsResponse.Embedded? = null,

  @field:FieldKey("_links")
  val links: Links? = null,

  @field:FieldKey("page")
  val page: Page? = null,
) {
  /**
   * property containing array of objects
   */
  data class Embedded(
    @field:FieldKey("clientIdResourceLightList")
    val clientIdResourceLightList: MutableList<ClientIdsResponse.Embedded.ClientIdResourceLight>? =
        null,
  ) {
    /**
     * One client ID entry. Gson fills notes, typed Any?, with its own default types for whatever
     * JSON appears, such as a map, string or number.
     */
    data class ClientIdResourceLight(
      @field:FieldKey("clientIdId")
      val clientIdId: Int? = null,

      @field:FieldKey("clientIdMedia")
      val clientIdMedia: ClientIdsResponse.Embedded.ClientIdResourceLight.ClientIdMedia? = null,

      @field:FieldKey("clientIdType")
      val clientIdType: String? = null,

      @field:FieldKey("clientTariffProfile")
      val clientTariffProfile: String? = null,

      @field:FieldKey("contractClass")
      val contractClass: String? = null,

      @field:FieldKey("contractClassDescription")
      val contractClassDescription: String? = null,

      @field:FieldKey("customerUID")
      val customerUID: String? = null,

      @field:FieldKey("enabled")
      val enabled: Boolean? = null,

      @field:FieldKey("lastModification")
      val lastModification: String? = null,

      @field:FieldKey("_links")
      val links: Links? = null,

      @field:FieldKey("notes")
      val notes: Any? = null,

      @field:FieldKey("priceCode")
      val priceCode: String? = null,

      @field:FieldKey("priceCodeDescription")
      val priceCodeDescription: String? = null,

      @field:FieldKey("servicedClientId")
      val servicedClientId: Int? = null,
    ) {
      /**
       * Card data nested inside one client ID entry.
       */
      data class ClientIdMedia(
        @field:FieldKey("cardEnable")
        val cardEnable: Boolean? = null,

        @field:FieldKey("cardId")
        val cardId: Int? = null,

        @field:FieldKey("cardNumber")
        val cardNumber: String? = null,

        @field:FieldKey("cardType")
        val cardType: String? = null,

        @field:FieldKey("cardUID")
        val cardUID: String? = null,

        @field:FieldKey("epursBalance")
        val epursBalance: Int? = null,
      )
    }
  }
}
