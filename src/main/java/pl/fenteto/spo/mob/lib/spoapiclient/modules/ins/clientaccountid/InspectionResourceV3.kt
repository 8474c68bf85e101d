/*
 * Holds one inspection record as a data class of nullable fields and serializes it by hand through
 * Android's Parcelable. writeToParcel emits every field in constructor order, and
 * CREATOR.createFromParcel reads them back by position in that same order, so the two methods form
 * one wire format that must change together. Nullable numbers and the Boolean carry a leading int
 * flag, strings rely on Parcel's own null handling, and the product list nests each element's own
 * parcel form.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.clientaccountid

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * @property companyId Numer przewoźnika kontrolera
 * @property departureHour Godzina odjazdu
 * @property departureMinute Minuta odjazdu
 * @property deviceSeries Nr seryjny skanera
 * @property deviceType Typ skanera
 * @property deviceTypeName Nazwa typu skanera
 * @property eventCode Numer kontroli
 * @property inspectedProducts Zwraca informację o kupionych biletach i ich statusie
 * @property inspectionDate Data i czas kontroli
 * @property inspectionId Identyfikator kontroli
 * @property inspectionStatus Status kontroli
 * @property inspectorId Nr legitymacji kontrolera
 * @property inspectorName Imię kontrolera
 * @property inspectorSurname Nazwisko kontrolera
 * @property latitude Szer. geogr.
 * @property longitude Dł. geogr.
 * @property penaltyNumber Nr dopłaty
 * @property penaltyReason Przyczyna dopłaty
 * @property rideCode Identyfikator kursu
 * @property rideId Nr kursu
 * @property serviceType Rodzaj kursu
 * @property shiftId Nr zmiany
 * @property stopId Nr przystanku
 * @property stopDescription Nazwa przystanku
 * @property lineCode Nr linii
 * @property vehicleId Nr pojazdu
 * @property vehicleCode Nr boczny
 */
data class InspectionResourceV3(
    val clientAccountId: Int?,
    val clientIdType: String?,
    val companyId: Int?,
    val departureHour: Int?,
    val departureMinute: Int?,
    val deviceSeries: String?,
    val deviceType: String?,
    val deviceTypeName: String?,
    val eventCode: String?,
    val executingTeamCode: Int?,
    val inspectedProducts: List<InspectedProduct?>?,
    val inspectionDate: String?,
    val inspectionId: Int?,
    val inspectionStatus: String?,
    val inspectorId: Int?,
    val inspectorName: String?,
    val inspectorSurname: String?,
    val latitude: Double?,
    val longitude: Double?,
    val penaltyPaid: Boolean?,
    val penaltyNumber: String?,
    val penaltyReason: String?,
    val quantity: Int?,
    val rideCode: String?,
    val rideId: Int?,
    val serviceType: String?,
    val shiftId: Int?,
    val stopId: Int?,
    val stopDescription: String?,
    val tripId: Int?,
    val lineCode: String?,
    val vehicleId: Int?,
    val vehicleCode: String?
) : Parcelable {
    /**
     * Writes every constructor property in declaration order, from clientAccountId to vehicleCode.
     * createFromParcel consumes values purely by position, so inserting, removing or reordering a
     * line here without the matching change there shifts every later read onto the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are written as a presence flag (0/1) followed by the value
        clientAccountId.let { if (null == it) out.writeInt(0) else { out.writeInt(1); out.writeInt(it) } }
        // Strings need no flag, because Parcel.writeString accepts null and readString returns it,
        // so a null string round-trips on its own.
        out.writeString(clientIdType)
        companyId.let { if (null == it) out.writeInt(0) else { out.writeInt(1); out.writeInt(it) } }
        departureHour.let { if (null == it) out.writeInt(0) else { out.writeInt(1); out.writeInt(it) } }
        departureMinute.let { if (null == it) out.writeInt(0) else { out.writeInt(1); out.writeInt(it) } }
        out.writeString(deviceSeries)
        out.writeString(deviceType)
        out.writeString(deviceTypeName)
        out.writeString(eventCode)
        executingTeamCode.let { if (null == it) out.writeInt(0) else { out.writeInt(1); out.writeInt(it) } }
        // The list gets an outer presence flag, then its size, then a flag per element followed by
        // that element's fields when present. For example, [p, null] becomes 1, 2, 1, p's fields,
        // 0, and a null list is just 0. An empty list writes 1, 0 and reads back as empty, not
        // null.
        inspectedProducts.let { list ->
            if (null == list) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(list.size)
                list.forEach {
                    if (null == it) out.writeInt(0) else {
                        out.writeInt(1)
                        // The element writes itself directly into the same parcel with no wrapper,
                        // so the reader must use InspectedProduct's creator, which has to consume
                        // exactly what this call writes.
                        it.writeToParcel(out, flags)
                    }
                }
            }
        }
        out.writeString(inspectionDate)
        inspectionId.let { if (null == it) out.writeInt(0) else { out.writeInt(1); out.writeInt(it) } }
        out.writeString(inspectionStatus)
        inspectorId.let { if (null == it) out.writeInt(0) else { out.writeInt(1); out.writeInt(it) } }
        out.writeString(inspectorName)
        out.writeString(inspectorSurname)
        // Coordinates are doubles after the int flag, so the reader must call readDouble at these
        // same two positions.
        latitude.let { if (null == it) out.writeInt(0) else { out.writeInt(1); out.writeDouble(it) } }
        longitude.let { if (null == it) out.writeInt(0) else { out.writeInt(1); out.writeDouble(it) } }
        // The Boolean becomes ints: true writes 1, 1, false writes 1, 0 and null writes only 0.
        // The reader turns any nonzero second int back into true.
        penaltyPaid.let { if (null == it) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (it) 1 else 0) } }
        out.writeString(penaltyNumber)
        out.writeString(penaltyReason)
        quantity.let { if (null == it) out.writeInt(0) else { out.writeInt(1); out.writeInt(it) } }
        out.writeString(rideCode)
        rideId.let { if (null == it) out.writeInt(0) else { out.writeInt(1); out.writeInt(it) } }
        out.writeString(serviceType)
        shiftId.let { if (null == it) out.writeInt(0) else { out.writeInt(1); out.writeInt(it) } }
        stopId.let { if (null == it) out.writeInt(0) else { out.writeInt(1); out.writeInt(it) } }
        out.writeString(stopDescription)
        tripId.let { if (null == it) out.writeInt(0) else { out.writeInt(1); out.writeInt(it) } }
        out.writeString(lineCode)
        vehicleId.let { if (null == it) out.writeInt(0) else { out.writeInt(1); out.writeInt(it) } }
        out.writeString(vehicleCode)
    }

    /**
     * Returns 0 to declare that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable machinery looks up to rebuild instances.
     */
    companion object CREATOR: Parcelable.Creator<InspectionResourceV3> {
        /**
         * Constructor arguments are evaluated left to right, so each expression consumes the next
         * values written by writeToParcel. Each nullable number reads its flag first and reads the
         * value only when the flag is nonzero, which matches the lone 0 written for null.
         */
        override fun createFromParcel(parcel: Parcel): InspectionResourceV3 {
            return InspectionResourceV3(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else (0 until parcel.readInt()).map {
                    // The outer flag is read before the size, because the if condition runs first.
                    // map then runs once per stored element in index order, reading that element's
                    // flag and, when nonzero, its fields through the creator that
                    // parcelableCreator resolves. Null entries therefore come back at their
                    // original positions.
                    if (parcel.readInt() == 0) null else parcelableCreator<InspectedProduct>().createFromParcel(
                        parcel
                    )
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, which the creator contract
         * requires when arrays of this type are unparceled.
         */
        override fun newArray(size: Int): Array<InspectionResourceV3?> {
            return arrayOfNulls(size)
        }
    }
}
