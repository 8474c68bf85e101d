package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection

/**
 * The data part of a connection search: the connections found and the lines left out of the
 * search.
 */
data class SearchData(
    val connections: List<Connection>,
    val excludedLines: List<ExcludedLine>?
)
