/*
 * Links a company to a contract; the enable and disable dates stay as unparsed strings.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contracts

data class ContractCompany(
    val companyId: Int?,
    val databaseId: Int?,
    val disabledDate: String?,
    val enabled: Boolean?,
    val enabledDate: String?
)
