/*
 * Gson model of one line record: codes, colours, validity dates, organization and executing teams,
 * all nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

import com.google.gson.annotations.SerializedName as FieldKey

data class LineResource(
    @FieldKey("_links")
    val links: LinksX?,
    val companyId: Int?,
    val dateFrom: String?,
    val dateTo: String?,
    val enabled: Boolean?,
    val executingTeams: List<ExecutingTeam>?,
    val lastModification: String?,
    val lineCode: String?,
    val lineColor: String?,
    val lineDescription: String?,
    val lineGroup: String?,
    val lineGroupDescription: String?,
    val lineId: Int?,
    val lineSortOrder: Int?,
    val lineTextColor: String?,
    val lineType: String?,
    val lineTypeDescription: String?,
    val longName: String?,
    val mainLineId: Int?,
    val orgCode: String?,
    val orgDescription: String?,
    val orgName: String?,
    val organizationId: Int?,
    val transportMeanCode: String?
)
