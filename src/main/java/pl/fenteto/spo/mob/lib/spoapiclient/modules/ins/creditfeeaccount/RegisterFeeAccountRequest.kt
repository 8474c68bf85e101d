/*
 * Bundles account, company, operator, device, timestamp, year, penalty number and used flag with
 * an operation resource id; every field defaults to null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.creditfeeaccount

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class RegisterFeeAccountRequest(
    val account: String? = null,
    val companyId: Int? = null,
    val dateTime: String? = null,
    val deviceSeries: String? = null,
    val deviceType: String? = null,
    val operationResourceGID: OperationResourceGid? = null,
    val operatorId: Int? = null,
    val penaltyNumber: String? = null,
    val used: Boolean? = null,
    val year: Int? = null
)
