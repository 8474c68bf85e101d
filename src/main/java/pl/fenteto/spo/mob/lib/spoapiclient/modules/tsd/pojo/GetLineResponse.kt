/*
 * Gson model of a transport line record returned by the API, with its executing teams as a nested
 * list and its `_links` object read into the shared Links type. Each JSON key is bound explicitly
 * through SerializedName, imported here as FieldKey, so Kotlin property names can be changed
 * freely.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor and keys
 * absent from the JSON stay null. Fields typed Any? take Gson's untyped result: a number arrives
 * as Double, an object as a map.
 */
data class GetLineResponse(
    @FieldKey("companyId")
    val companyId: Any? = null,
    @FieldKey("dateFrom")
    val dateFrom: String? = null,
    @FieldKey("dateTo")
    val dateTo: String? = null,
    @FieldKey("enabled")
    val enabled: Boolean? = null,
    @FieldKey("executingTeams")
    val executingTeams: List<ExecutingTeam>? = null,
    @FieldKey("lastModification")
    val lastModification: String? = null,
    @FieldKey("lineCode")
    val lineCode: String? = null,
    @FieldKey("lineColor")
    val lineColor: Any? = null,
    @FieldKey("lineDescription")
    val lineDescription: String? = null,
    @FieldKey("lineGroup")
    val lineGroup: Any? = null,
    @FieldKey("lineGroupDescription")
    val lineGroupDescription: Any? = null,
    @FieldKey("lineId")
    val lineId: Int? = null,
    @FieldKey("lineSortOrder")
    val lineSortOrder: Any? = null,
    @FieldKey("lineTextColor")
    val lineTextColor: Any? = null,
    @FieldKey("lineType")
    val lineType: String? = null,
    @FieldKey("lineTypeDescription")
    val lineTypeDescription: String? = null,
    @FieldKey("_links")
    val links: Links? = null,
    @FieldKey("longName")
    val longName: String? = null,
    @FieldKey("mainLineId")
    val mainLineId: Any? = null,
    @FieldKey("orgCode")
    val orgCode: String? = null,
    @FieldKey("orgDescription")
    val orgDescription: String? = null,
    @FieldKey("orgName")
    val orgName: String? = null,
    @FieldKey("organizationId")
    val organizationId: Int? = null,
    @FieldKey("transportMeanCode")
    val transportMeanCode: String? = null
) {
    // One element of executingTeams, with provider and team identifiers and an integer ridesTime.
    data class ExecutingTeam(
        @FieldKey("executingTeam")
        val executingTeam: String? = null,
        @FieldKey("executingTeamId")
        val executingTeamId: Int? = null,
        @FieldKey("lastModificationDate")
        val lastModificationDate: String? = null,
        @FieldKey("providerCode")
        val providerCode: String? = null,
        @FieldKey("providerId")
        val providerId: Int? = null,
        @FieldKey("ridesTime")
        val ridesTime: Int? = null
    )
}
