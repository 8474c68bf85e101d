/*
 * Holds one group member's data, with every field optional, and makes it Parcelable so it can be
 * passed through an Android Parcel. writeToParcel writes the fields in a fixed order and puts an
 * int flag before each nullable Int, Boolean and the list. CREATOR.createFromParcel reads them
 * back in exactly that order, so the two must always change together. Each profile entry writes
 * one string, and the outer reader calls that entry's own CREATOR once per counted item.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import android.os.Parcel
import android.os.Parcelable

data class GroupMember(
    val groupMemberId: Int? = null,
    val isActive: Boolean? = null,
    val groupMemberCode: String? = null,
    val isPerson: Boolean? = null,
    val memberType: String? = null,
    val name: String? = null,
    val personName: String? = null,
    val personSurname: String? = null,
    val profilesForMember: List<ProfilesForMember>? = null
) : Parcelable {

    data class ProfilesForMember(
        val tProfileCode: String? = null
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(tProfileCode)
        }

        companion object CREATOR : Parcelable.Creator<ProfilesForMember> {
            override fun createFromParcel(parcel: Parcel) =
                ProfilesForMember(
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<ProfilesForMember?>(size)

        }
    }

    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag: 0 for null, 1 otherwise.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (groupMemberId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(groupMemberId)
        }
        if (isActive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Booleans are stored as ints, so isActive = false writes 1 then 0, which is read back
            // as false because 0 != 0 is false.
            out.writeInt(if (isActive) 1 else 0)
        }
        out.writeString(groupMemberCode)
        if (isPerson == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPerson) 1 else 0)
        }
        out.writeString(memberType)
        out.writeString(name)
        out.writeString(personName)
        out.writeString(personSurname)
        if (profilesForMember == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count goes before the entries so the reader knows how many to read back; an
            // empty list writes 1 then 0 and returns as an empty list, not null.
            out.writeInt(profilesForMember.size)
            for (profile in profilesForMember) {
                profile.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GroupMember> {

        override fun createFromParcel(parcel: Parcel): GroupMember {
            // The second readInt runs only when the presence flag is nonzero, which matches what
            // the writer wrote.
            val groupMemberId = if (parcel.readInt() == 0) null else parcel.readInt()
            val isActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val groupMemberCode = parcel.readString()
            val isPerson = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val memberType = parcel.readString()
            val name = parcel.readString()
            val personName = parcel.readString()
            val personSurname = parcel.readString()
            val profilesForMember = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ProfilesForMember>(size)
                repeat(size) {
                    // Each entry reads exactly one string, in step with
                    // ProfilesForMember.writeToParcel.
                    list.add(ProfilesForMember.createFromParcel(parcel))
                }
                list
            }
            return GroupMember(
                groupMemberId,
                isActive,
                groupMemberCode,
                isPerson,
                memberType,
                name,
                personName,
                personSurname,
                profilesForMember
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<GroupMember?>(size)
    }
}
