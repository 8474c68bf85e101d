/*
 * Gson data classes for a paged response listing stops, each with the lines that serve it. Gson
 * reads the `@field:`-annotated backing fields, so JSON keys map through `FieldKey`
 * (`SerializedName` under an alias) rather than Kotlin property names. The path runs
 * `GetStopsResponse` → `Embedded` → a list of `SPOStopResource` → a list of `LinesResource`. Every
 * property is nullable and defaults to null, so a key absent from the JSON stays null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * `embedded`, `links` and `page` sit under the keys `_embedded`, `_links` and `page`, so callers
 * must null-check down to the stop list.
 */
data class GetStopsResponse(
    @field:FieldKey("_embedded") val embedded: Embedded? = null,
    @field:FieldKey("_links") val links: Links? = null,
    @field:FieldKey("page") val page: Page? = null
) {
    /**
     * An empty page can give a null or an empty `sPOStopResourceList`.
     */
    data class Embedded(
        @field:FieldKey("sPOStopResourceList") val sPOStopResourceList: List<SPOStopResource>? = null
    ) {
        /**
         * `latitude` and `longitude` are strings, so callers parse them. `stopName` and
         * `stopDescription` are `Any?`, so Gson fills them with a String, Double, list or map,
         * whichever the JSON holds.
         */
        data class SPOStopResource(
            @field:FieldKey("areaCode") val areaCode: String? = null,
            @field:FieldKey("areaDescription") val areaDescription: String? = null,
            @field:FieldKey("areaId") val areaId: Int? = null,
            @field:FieldKey("enabled") val enabled: Boolean? = null,
            @field:FieldKey("lastModification") val lastModification: String? = null,
            @field:FieldKey("latitude") val latitude: String? = null,
            @field:FieldKey("linesResource") val linesResource: List<LinesResource>? = null,
            @field:FieldKey("_links") val links: Links? = null,
            @field:FieldKey("longitude") val longitude: String? = null,
            @field:FieldKey("mainStopId") val mainStopId: Int? = null,
            @field:FieldKey("orgCode") val orgCode: String? = null,
            @field:FieldKey("orgDescription") val orgDescription: String? = null,
            @field:FieldKey("organizationId") val organizationId: Int? = null,
            @field:FieldKey("parentStation") val parentStation: Int? = null,
            @field:FieldKey("stakeNumber") val stakeNumber: String? = null,
            @field:FieldKey("stakeTypeCode") val stakeTypeCode: String? = null,
            @field:FieldKey("stopCode") val stopCode: String? = null,
            @field:FieldKey("stopDescription") val stopDescription: Any? = null,
            @field:FieldKey("stopId") val stopId: Int? = null,
            @field:FieldKey("stopName") val stopName: Any? = null,
            @field:FieldKey("stopType") val stopType: String? = null,
            @field:FieldKey("stopTypeDescription") val stopTypeDescription: String? = null,
            @field:FieldKey("tolerance") val tolerance: Int? = null
        ) {
            // One entry in a stop's `linesResource` list, with the code, identifier, type and
            // names of a line.
            data class LinesResource(
                @field:FieldKey("lineCode") val lineCode: String? = null,
                @field:FieldKey("lineDescription") val lineDescription: String? = null,
                @field:FieldKey("lineId") val lineId: Int? = null,
                @field:FieldKey("lineType") val lineType: String? = null,
                @field:FieldKey("longName") val longName: String? = null
            )
        }
    }
}
