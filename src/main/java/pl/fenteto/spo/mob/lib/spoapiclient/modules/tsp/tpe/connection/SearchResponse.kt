/*
 * Pairs search data with a numeric message code and optional text.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection

data class SearchResponse(
    val data: SearchData,
    val messageCode: Int,
    val messageText: String?
)
