/*
 * Models one line record that Gson decodes from JSON, mapping the response's "_links" key onto
 * links and every other key by property name. Every property, including those of the nested
 * classes, is nullable and defaults to null, so absent keys leave fields null and callers must
 * null-check.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class LineResponse(
    @FieldKey("_links")
    val links: Links? = null,
    val companyId: String? = null,
    val dateFrom: String? = null,
    val dateTo: String? = null,
    val enabled: Boolean? = null,
    val executingTeams: List<ExecutingTeam?>? = null,
    val lastModification: String? = null,
    val lineCode: String? = null,
    val lineColor: String? = null,
    val lineDescription: String? = null,
    val lineGroup: String? = null,
    val lineGroupDescription: String? = null,
    val lineId: Int? = null,
    val lineSortOrder: String? = null,
    val lineTextColor: String? = null,
    val lineType: String? = null,
    val lineTypeDescription: String? = null,
    val longName: String? = null,
    val mainLineId: String? = null,
    val orgCode: String? = null,
    val orgDescription: String? = null,
    val orgName: String? = null,
    val organizationId: Int? = null,
    val transportMeanCode: String? = null
) {
    data class Links(
        val self: Self? = null
    )

    data class Self(
        val href: String? = null
    )

    data class ExecutingTeam(
        val executingTeam: String? = null,
        val executingTeamId: Int? = null,
        val lastModificationDate: String? = null,
        val providerId: Int? = null,
        val providerCode: String? = null,
        val ridesTime: Int? = null
    )
}
