/*
 * Holds a group member's fields for a request: the person flag, member type and active state are
 * required, while names and the profile list, including its items, may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

data class GroupMembersPutRequest(
    val isPerson: Boolean,
    val memberType: String,
    val name: String? = null,
    val personName: String? = null,
    val personSurname: String? = null,
    val isActive: Boolean,
    val profilesForMember: List<ProfilesForMember?>? = null
) {

    data class ProfilesForMember(
        val tProfileCode: String? = null
    )
}
