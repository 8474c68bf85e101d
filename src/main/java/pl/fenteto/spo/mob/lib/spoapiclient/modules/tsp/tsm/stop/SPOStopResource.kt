/*
 * Holds one stop record read by Gson from JSON, with its position, area, organization and the
 * lines that serve it.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for any field. Only links carries an
 * annotation, because its JSON key "_links" differs from the property name.
 */
data class SPOStopResource(
    @SerializedName("_links")
    val links: LinksX?,
    val areaCode: String?,
    val areaDescription: String?,
    val areaId: Int?,
    val enabled: Boolean?,
    val lastModification: String?,
    val latitude: Double?,
    val linesResource: List<LinesResource>?,
    val longitude: Double?,
    val mainStopId: Int?,
    val orgCode: String?,
    val orgDescription: String?,
    val organizationId: Int?,
    val parentStation: Int?,
    val stakeNumber: String?,
    val stakeTypeCode: String?,
    val stopCode: String?,
    val stopDescription: String?,
    val stopId: Int?,
    val stopName: String?,
    val stopType: String?,
    val stopTypeDescription: String?,
    val tolerance: Int?
)
