/*
 * Same shape as GroupMembersPutRequest, but it carries a required groupMemberCode instead of
 * isActive; names and the profile list, including its items, may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

data class GroupMembersRequest(
    val isPerson: Boolean,
    val memberType: String,
    val name: String? = null,
    val personName: String? = null,
    val personSurname: String? = null,
    val groupMemberCode: String,
    val profilesForMember: List<ProfilesForMember?>? = null
) {

    data class ProfilesForMember(
        val tProfileCode: String? = null
    )
}
