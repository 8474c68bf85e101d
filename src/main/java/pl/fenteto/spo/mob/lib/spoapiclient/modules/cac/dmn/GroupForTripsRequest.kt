/*
 * Request body where name and default flag are required and member codes may stay null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

data class GroupForTripsRequest(
    val groupName: String,
    val isDefault: Boolean,
    val groupMembers: List<GroupMember>? = null
) {
    data class GroupMember(
        val groupMemberCode: String
    )
}
