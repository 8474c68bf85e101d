/*
 * Holds a date and a company account ID, both required, since neither has a default.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

data class CompanyAccountRelationsRequest(
    val applicationDate: String,
    val companyAccountId: Int,
)
