/*
 * Groups relation actions for several client accounts under one company account.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

data class AccountRelationActionRequest(
    val companyAccountId: Int,
    val caRelatedAccounts: List<RelatedAccounts>
) {
    /**
     * approvalDate is a plain String, so its format is not checked here.
     */
    data class RelatedAccounts(
        val actOnRelation: String,
        val approvalDate: String,
        val clientAccountId: Int
    )
}
