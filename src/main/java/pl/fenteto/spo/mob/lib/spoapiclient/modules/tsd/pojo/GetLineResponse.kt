package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * keys and callers must null-check each value. The Any? properties carry no fixed type and need a
 * type check before use. The links property is bound to the "_links" key rather than its own name.
 */
data class GetLineResponse(
    @SerializedName("companyId")
    val companyId: Any? = null,
    @SerializedName("dateFrom")
    val dateFrom: String? = null,
    @SerializedName("dateTo")
    val dateTo: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("executingTeams")
    val executingTeams: List<ExecutingTeam>? = null,
    @SerializedName("lastModification")
    val lastModification: String? = null,
    @SerializedName("lineCode")
    val lineCode: String? = null,
    @SerializedName("lineColor")
    val lineColor: Any? = null,
    @SerializedName("lineDescription")
    val lineDescription: String? = null,
    @SerializedName("lineGroup")
    val lineGroup: Any? = null,
    @SerializedName("lineGroupDescription")
    val lineGroupDescription: Any? = null,
    @SerializedName("lineId")
    val lineId: Int? = null,
    @SerializedName("lineSortOrder")
    val lineSortOrder: Any? = null,
    @SerializedName("lineTextColor")
    val lineTextColor: Any? = null,
    @SerializedName("lineType")
    val lineType: String? = null,
    @SerializedName("lineTypeDescription")
    val lineTypeDescription: String? = null,
    @SerializedName("_links")
    val links: Links? = null,
    @SerializedName("longName")
    val longName: String? = null,
    @SerializedName("mainLineId")
    val mainLineId: Any? = null,
    @SerializedName("orgCode")
    val orgCode: String? = null,
    @SerializedName("orgDescription")
    val orgDescription: String? = null,
    @SerializedName("orgName")
    val orgName: String? = null,
    @SerializedName("organizationId")
    val organizationId: Int? = null,
    @SerializedName("transportMeanCode")
    val transportMeanCode: String? = null
) {
    // Same rule as the outer class: every field is optional and defaults to null.
    data class ExecutingTeam(
        @SerializedName("executingTeam")
        val executingTeam: String? = null,
        @SerializedName("executingTeamId")
        val executingTeamId: Int? = null,
        @SerializedName("lastModificationDate")
        val lastModificationDate: String? = null,
        @SerializedName("providerCode")
        val providerCode: String? = null,
        @SerializedName("providerId")
        val providerId: Int? = null,
        @SerializedName("ridesTime")
        val ridesTime: Int? = null
    )
}
