/*
 * Holds a penalty number and used flag; both are nullable and default to null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.creditfeeaccount

data class PutFeeAccountUsedStatusRequest(
    val penaltyNumber: String? = null,
    val used: Boolean? = null
)
