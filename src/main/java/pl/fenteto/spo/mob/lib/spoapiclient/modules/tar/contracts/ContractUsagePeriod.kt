/*
 * Holds a contract usage period; its dates stay as strings, and dayCode is typed Any?, so callers
 * must cast it.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contracts

data class ContractUsagePeriod(
    val codeOfPeriod: String?,
    val date: String?,
    val dayCode: Any?,
    val enabled: Boolean?,
    val endDate: String?,
    val periodId: Int?,
    val periodType: String?,
    val startDate: String?
)
