/*
 * Response carrying a counter range and device identity; any field may be null when absent.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins

data class CounterForCreditFeesResponse(
    val counterFrom: Int? = null,
    val counterTo: Int? = null,
    val deviceSeries: String? = null,
    val deviceType: String? = null,
)
