/*
 * Holds request data for a set of products and makes it Parcelable: source, timing, distributor,
 * device, an OperationResourceGid, an action type and a list of ProductV4. writeToParcel writes
 * strings directly and nullable nested objects as a flag followed by their own parcel data.
 * createFromParcel reads the same sequence back, handing nested entries to the creators of
 * OperationResourceGid and ProductV4. Both sides must keep an identical field order.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.model

import android.os.Parcel
import android.os.Parcelable

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid
import kotlinx.parcelize.parcelableCreator

/**
 * Dane produktów w kolekcji lub produkt
 *
 * @param effectiveActionTime Data i czas akcji
 */
data class ProductForBasketRequestV4(
    val sourceCode: String? = null,
    val sourceActionId: String?,
    val effectiveActionTime: String? = null,
    val distributorCode: String? = null,
    val deviceType: String? = null,
    val deviceSeries: String? = null,
    val operationResourceGID: OperationResourceGid?,
    val actionType: String? = null,
    val products: List<ProductV4?>?
): Parcelable {
    override fun writeToParcel(flat: Parcel, flags: Int) = with(flat) {
        writeString(sourceCode)
        writeString(sourceActionId)
        writeString(effectiveActionTime)
        writeString(distributorCode)
        writeString(deviceType)
        writeString(deviceSeries)
        operationResourceGID.also { gid ->
            if (gid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Passes the same flags to the nested writer; the reader later uses
                // OperationResourceGid's creator, so both must agree on its layout.
                gid.writeToParcel(this, flags)
            }
        }
        writeString(actionType)
        products.also { list ->
            if (list == null) {
                writeInt(0)
            } else {
                // Presence flag, then size, then each element with its own presence flag
                writeInt(1)
                // The size lets the reader preallocate and loop exactly that many times. For
                // example, the list [p, null] writes 1, 2, 1, then p's data, then 0.
                writeInt(list.size)
                for (product in list) {
                    if (product == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        product.writeToParcel(this, flags)
                    }
                }
            }
        }
        // Unit keeps the with block's result matching writeToParcel's return type.
        Unit
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<ProductForBasketRequestV4> {
        override fun createFromParcel(parcel: Parcel): ProductForBasketRequestV4  = parcel.run {
            return ProductForBasketRequestV4(
                    sourceCode = readString(),
                    sourceActionId = readString(),
                    effectiveActionTime = readString(),
                    distributorCode = readString(),
                    deviceType = readString(),
                    deviceSeries = readString(),
                    operationResourceGID = if (readInt() == 0) {
                        null
                    } else {
                        // parcelableCreator looks up OperationResourceGid's Parcelable.Creator,
                        // which then reads from the current parcel position.
                        parcelableCreator<OperationResourceGid>().createFromParcel(this)
                    },
                    actionType = readString(),
                    products = if (readInt() == 0) {
                        null
                    } else {
                        // A null list and an empty list stay distinct: flag 0 gives null, while
                        // flag 1 followed by size 0 gives an empty ArrayList.
                        val size = readInt()
                        val mappedProducts = ArrayList<ProductV4?>(size)
                        for (i in 0 until size) {
                            mappedProducts.add(
                                    if (readInt() == 0) {
                                        null
                                    } else {
                                        // Reads one ProductV4 from the current position; entries
                                        // flagged 0 stay null, so the list keeps the positions of
                                        // its nulls as written.
                                        ProductV4.CREATOR.createFromParcel(this)
                                    }
                            )
                        }
                        mappedProducts
                    }
            )
        }

        override fun newArray(size: Int): Array<ProductForBasketRequestV4?> = arrayOfNulls(size)
    }
}
