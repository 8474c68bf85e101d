/*
 * Parcelable description of a ticket group, with codes, contract type and class lists, ordering
 * index, icon and description fields. writeToParcel and Creator.createFromParcel walk the fields
 * in one fixed order, so adding or moving a field means changing both in step.
 */
package pl.fenteto.module.network.models.mmm

import android.os.Parcel
import android.os.Parcelable

data class TicketGroup(
    val groupName: String? = null,
    val groupCode: String? = null,
    val contractType: List<String?>? = null,
    val contractClass: List<String?>? = null,
    val index: Int? = 0,
    val icon: String? = null,
    val description: String? = null,
    val descriptionCode: String? = null,
    val category: String? = null,
    /** groupName translated through the "LaTransl" dictionary; null when it has no entry. */
    val translatedName: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(groupName)
            writeString(groupCode)
            // Android writes a null list as a length of -1, which createStringArrayList turns back
            // into null.
            writeStringList(contractType)
            writeStringList(contractClass)
            // A present index is written as 1 followed by the value, a null index as a single 0;
            // for index 5 the parcel gets 1,5.
            writeInt(index?.let { writeInt(1); it } ?: 0)
            writeString(icon)
            writeString(description)
            writeString(descriptionCode)
            writeString(category)
            writeString(translatedName)
        }
    }

    class Creator : Parcelable.Creator<TicketGroup> {
        override fun createFromParcel(parcel: Parcel): TicketGroup = with(parcel) {
            TicketGroup(
                groupName = readString(),
                groupCode = readString(),
                contractType = createStringArrayList(),
                contractClass = createStringArrayList(),
                index = if (readInt() == 0) null else readInt(),
                icon = readString(),
                description = readString(),
                descriptionCode = readString(),
                category = readString(),
                translatedName = readString()
            )
        }
        override fun newArray(number: Int): Array<TicketGroup?> = arrayOfNulls(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGroup> = Creator()
    }
}
