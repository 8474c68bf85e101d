/*
 * Describes one contract tied to an inspection: its class, type and descriptions, contract and
 * sale item ids, and a nested contract amount.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.inspections

data class ContractForInspectionResourceV2(
    val contractClass: String?,
    val contractClassDescription: String?,
    val contractFullDescription: String?,
    val contractId: Int?,
    val contractType: String?,
    val insAmountPerContract: InsAmountPerContract?,
    val saleItemId: Int?
)
