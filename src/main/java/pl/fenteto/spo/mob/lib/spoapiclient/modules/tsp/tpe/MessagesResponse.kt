/*
 * Wraps a list of dispatcher messages, each with a required id and validity start, while its other
 * fields may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe

data class MessagesResponse (
    val messages: List<DispatcherMessage>
) {
    data class DispatcherMessage (
        val id: Int,
        val validityFrom: String,
        val validityTo: String?,
        val lastChange: String?,
        val lineNumber: String?,
        val tripNumber: Int?,
        val direction: Int?,
        val companyId: Int?,
        val text: String?
    )
}
