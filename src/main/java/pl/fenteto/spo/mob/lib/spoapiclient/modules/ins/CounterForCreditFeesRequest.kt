/*
 * Request fields, each defaulting to null, so callers name only the values they set.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins

data class CounterForCreditFeesRequest(
    val companyId: Int? = null,
    val deviceSeries: String? = null,
    val deviceType: String? = null,
    val lastCounter: Int? = null,
    val operatorId: Int? = null,
    val year: Int? = null,
)
