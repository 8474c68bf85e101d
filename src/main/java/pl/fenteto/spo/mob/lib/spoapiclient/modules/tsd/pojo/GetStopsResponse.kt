package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Every property defaults to null, so a payload missing any key still builds, and all-default
 * parameters give Kotlin a no-argument constructor. The annotation targets the backing field, and
 * the key string differs from the property name where it starts with an underscore.
 */
data class GetStopsResponse(
    @field:SerializedName("_embedded") val embedded: Embedded? = null,
    @field:SerializedName("_links") val links: Links? = null,
    @field:SerializedName("page") val page: Page? = null
) {
    /**
     * A null list can come from an absent "_embedded" or an absent list inside it, so callers
     * check both levels.
     */
    data class Embedded(
        @field:SerializedName("sPOStopResourceList") val sPOStopResourceList: List<SPOStopResource>? = null
    ) {
        /**
         * stopDescription and stopName are typed Any?, so callers must check their runtime type;
         * latitude and longitude arrive as strings and need parsing before any numeric use.
         */
        data class SPOStopResource(
            @field:SerializedName("areaCode") val areaCode: String? = null,
            @field:SerializedName("areaDescription") val areaDescription: String? = null,
            @field:SerializedName("areaId") val areaId: Int? = null,
            @field:SerializedName("enabled") val enabled: Boolean? = null,
            @field:SerializedName("lastModification") val lastModification: String? = null,
            @field:SerializedName("latitude") val latitude: String? = null,
            @field:SerializedName("linesResource") val linesResource: List<LinesResource>? = null,
            @field:SerializedName("_links") val links: Links? = null,
            @field:SerializedName("longitude") val longitude: String? = null,
            @field:SerializedName("mainStopId") val mainStopId: Int? = null,
            @field:SerializedName("orgCode") val orgCode: String? = null,
            @field:SerializedName("orgDescription") val orgDescription: String? = null,
            @field:SerializedName("organizationId") val organizationId: Int? = null,
            @field:SerializedName("parentStation") val parentStation: Int? = null,
            @field:SerializedName("stakeNumber") val stakeNumber: String? = null,
            @field:SerializedName("stakeTypeCode") val stakeTypeCode: String? = null,
            @field:SerializedName("stopCode") val stopCode: String? = null,
            @field:SerializedName("stopDescription") val stopDescription: Any? = null,
            @field:SerializedName("stopId") val stopId: Int? = null,
            @field:SerializedName("stopName") val stopName: Any? = null,
            @field:SerializedName("stopType") val stopType: String? = null,
            @field:SerializedName("stopTypeDescription") val stopTypeDescription: String? = null,
            @field:SerializedName("tolerance") val tolerance: Int? = null
        ) {
            data class LinesResource(
                @field:SerializedName("lineCode") val lineCode: String? = null,
                @field:SerializedName("lineDescription") val lineDescription: String? = null,
                @field:SerializedName("lineId") val lineId: Int? = null,
                @field:SerializedName("lineType") val lineType: String? = null,
                @field:SerializedName("longName") val longName: String? = null
            )
        }
    }
}
