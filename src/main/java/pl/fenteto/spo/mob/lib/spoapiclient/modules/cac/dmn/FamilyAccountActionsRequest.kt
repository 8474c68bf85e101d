package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

/**
 * Model class for the family account actions API service request body
 *
 * @param familyAccountId primary ID
 * @param actOnRelation action to perform on the relation
 * @param approvalDate approval date or null
 * @param description description
 * @param familyMemberAccountId sub-account ID
 * @param passengerAccountId passenger account ID
 */
data class FamilyAccountActionsRequest(
    val familyAccountId: Int,
    val actOnRelation: String,
    val approvalDate: String?,
    val description: String?,
    val familyMemberAccountId: Int,
    val passengerAccountId: String?,
)
