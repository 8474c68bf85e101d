/*
 * Holds one page of group members, nested inside an _embedded wrapper, plus paging data; every
 * field may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

@Parcelize
data class GroupMembersResponse(
    val _embedded: Embedded? = null,
    val page: Page? = null,
) : Parcelable {
    @Parcelize
    data class Embedded(
        val sPOGroupMemberList: List<GroupMember>? = null,
    ) : Parcelable
}
