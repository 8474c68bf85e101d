/*
 * Gson model of a paged list of application configuration parameters. The top-level object holds
 * the entries under "_embedded", plus links and paging data. Each entry carries variant dates and
 * codes, type codes and optional attribute lists. The @field: target puts each aliased
 * SerializedName on the backing field, which is what Gson reads.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.AdditionalAttri
import pl.fenteto.spo.mob.lib.spoapiclient.common.AdditionalLinks
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class AppConfParamsResponse(
    @field:FieldKey("_embedded")
    val embedded: AppConfParamsResponse.MAppConfParamResourceGetList,
    @field:FieldKey("_links")
    val _links: AdditionalLinks,
    @field:FieldKey("page")
    val page: Page
) {
    /**
     * Wrapper matching the nested key inside "_embedded"; the entries sit one level below the
     * top-level object.
     */
    data class MAppConfParamResourceGetList(
        @field:FieldKey("mAppConfParamResourceGetList")
        val mAppConfParamResourceGetList: List<AppConfParamsResponse.MAppConfParamResourceGet>
    )

    /**
     * Gson fills fields reflectively, so variantCode can still be null at runtime if the JSON
     * omits it.
     */
    data class MAppConfParamResourceGet(
        @field:FieldKey("confParamId")
        val confParamId: Int?,
        @field:FieldKey("variantAppliedFrom")
        val variantAppliedFrom: String?,
        @field:FieldKey("variantAppliedTo")
        val variantAppliedTo: String?,
        @field:FieldKey("variantReason")
        val variantReason: String?,
        @field:FieldKey("variantCode")
        val variantCode: String,
        @field:FieldKey("paramType")
        val paramType: String?,
        @field:FieldKey("paramTypeElementCode")
        val paramTypeElementCode: String?,
        @field:FieldKey("additionalAttris")
        val additionalAttris: List<AdditionalAttri>?,
        @field:FieldKey("lobAttris")
        val lobAttris: List<AppConfParamsResponse.SPOLobAttri>?,
        @field:FieldKey("_links")
        val _links: AdditionalLinks?
    )

    /**
     * blobValue is kept as the raw JSON string, with mimeType giving its stated content type.
     */
    data class SPOLobAttri(
        @field:FieldKey("lobCode")
        val lobCode: String?,
        @field:FieldKey("blobValue")
        val blobValue: String?,
        @field:FieldKey("mimeType")
        val mimeType: String?
    )
}
