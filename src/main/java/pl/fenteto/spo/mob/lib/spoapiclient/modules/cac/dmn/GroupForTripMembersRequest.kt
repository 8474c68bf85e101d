/*
 * Request body carrying optional group members, each identified by code.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

data class GroupForTripMembersRequest(
    val groupMembers: List<GroupMember>? = null
) {
    data class GroupMember(
        val groupMemberCode: String
    )
}
