package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

/**
 * Model class for the family accounts PUT API service request body
 *
 * @param familyMemberRelaName relation name
 * @param nameOfParentRela parent name if present
 */
data class FamilyAccountsPutRequest(
    val description: String?,
    val familyMemberRelaName: String?,
    val nameOfParentRela: String?
)
