package pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.AdditionalAttri
import pl.fenteto.spo.mob.lib.spoapiclient.common.AdditionalLinks
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Holds one page of parameters; page carries the paging data, and the list sits under "_embedded".
 */
data class AppConfParamsResponse(
    @field:SerializedName("_embedded")
    val embedded: AppConfParamsResponse.MAppConfParamResourceGetList,
    @field:SerializedName("_links")
    val _links: AdditionalLinks,
    @field:SerializedName("page")
    val page: Page
) {
    /**
     * Wrapper needed because the list is nested one level inside "_embedded".
     */
    data class MAppConfParamResourceGetList(
        @field:SerializedName("mAppConfParamResourceGetList")
        val mAppConfParamResourceGetList: List<AppConfParamsResponse.MAppConfParamResourceGet>
    )

    /**
     * variantCode is the only non-nullable field, so every other value here may be null and must
     * be checked before use.
     */
    data class MAppConfParamResourceGet(
        @field:SerializedName("confParamId")
        val confParamId: Int?,
        @field:SerializedName("variantAppliedFrom")
        val variantAppliedFrom: String?,
        @field:SerializedName("variantAppliedTo")
        val variantAppliedTo: String?,
        @field:SerializedName("variantReason")
        val variantReason: String?,
        @field:SerializedName("variantCode")
        val variantCode: String,
        @field:SerializedName("paramType")
        val paramType: String?,
        @field:SerializedName("paramTypeElementCode")
        val paramTypeElementCode: String?,
        @field:SerializedName("additionalAttris")
        val additionalAttris: List<AdditionalAttri>?,
        @field:SerializedName("lobAttris")
        val lobAttris: List<AppConfParamsResponse.SPOLobAttri>?,
        @field:SerializedName("_links")
        val _links: AdditionalLinks?
    )

    /**
     * blobValue arrives as a String rather than bytes; mimeType is the only field describing its
     * content.
     */
    data class SPOLobAttri(
        @field:SerializedName("lobCode")
        val lobCode: String?,
        @field:SerializedName("blobValue")
        val blobValue: String?,
        @field:SerializedName("mimeType")
        val mimeType: String?
    )
}
