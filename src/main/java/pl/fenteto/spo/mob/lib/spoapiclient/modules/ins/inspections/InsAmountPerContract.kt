/*
 * Carries the single amount value nested inside each contract record.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.inspections

data class InsAmountPerContract(
    val contractAmount: Int?
)
