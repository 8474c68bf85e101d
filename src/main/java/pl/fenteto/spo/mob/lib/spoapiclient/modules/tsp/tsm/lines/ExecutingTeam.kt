/*
 * Records a team and its provider by name and numeric id, plus ridesTime and a modification date
 * kept as text.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

data class ExecutingTeam(
    val executingTeam: String?,
    val executingTeamId: Int?,
    val lastModificationDate: String?,
    val providerCode: String?,
    val providerId: Int?,
    val ridesTime: Int?
)
