/*
 * Holds a list of basket product items and lets each item, with its nested parameter,
 * client-identifier and type-detail records, be flattened into an Android Parcel and rebuilt from
 * one. Each item type writes its fields in constructor order in writeToParcel. Its Creator reads
 * them back in that same order and passes them by position to the constructor. Strings go through
 * Parcel's own null-aware string calls, while nullable Ints and nested objects get a leading
 * marker int so the reader knows whether a value follows. Nested records are written inline
 * through their own writeToParcel and read back through their CREATOR, so one item's stream holds
 * its children directly.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import android.os.Parcel
import android.os.Parcelable

/**
 * The list type adds no members of its own; it is an ArrayList of items, so a parsed response can
 * be used wherever a list of items is expected. Only the element types implement Parcelable here,
 * not the list itself.
 */
class ProductForBasketResponseV3 : ArrayList<ProductForBasketResponseV3.ProductForBasketResponseV3Item>() {
    /**
     * Every property is nullable with a null default, so an item can be built with any subset of
     * fields. createFromParcel passes values by position, so it depends on this constructor
     * parameter order.
     */
    data class ProductForBasketResponseV3Item (
        val clientProfileCode: String? = null,
        val codedPGID: String? = null,
        val deviceSeries: String? = null,
        val deviceType: String? = null,
        val distributorCode: String? = null,
        val activeFrom: String? = null,
        val placeNumber: String? = null,
        val pqrCode: String? = null,
        val priceCode: String? = null,
        val productClass: String? = null,
        val productDescription: String? = null,
        val additionalParameters: List<AdditionalParameter?>? = null,
        val clientIdIdForProductResource: ClientIdIdForProductResource? = null,
        val operationResourceGid: String? = null,
        val pDefinitionSourceCode: String? = null,
        val pOfferCompId: Int? = null,
        val productEventEndTime: String? = null,
        val productEventStartTime: String? = null,
        val productNumber: String? = null,
        val productSeries: String? = null,
        val productSubclass: String? = null,
        val productType: String? = null,
        val productTypeDetails: ProductTypeDetails? = null,
        val promotionCode: String? = null,
        val saleItemId: Int? = null,
        val salePrice: Int? = null,
        val saleableFrom: String? = null,
        val saleableTo: String? = null,
        val tariffCode: String? = null,
        val tariffPrice: Int? = null,
        val usableFrom: String? = null,
        val usableTo: String? = null,
        val productDefinitionId: Int? = null
    ) : Parcelable {
        // Zero reports that the parcel holds no file descriptors, which matches what writeToParcel
        // writes: only strings and ints.
        override fun describeContents(): Int {
            return 0
        }

        // Nullable values are preceded by a marker: 0 for null, 1 for a present value
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Strings need no marker because Parcel.writeString records null itself and readString
            // returns it.
            out.writeString(clientProfileCode)
            out.writeString(codedPGID)
            out.writeString(deviceSeries)
            out.writeString(deviceType)
            out.writeString(distributorCode)
            out.writeString(activeFrom)
            out.writeString(placeNumber)
            out.writeString(pqrCode)
            out.writeString(priceCode)
            out.writeString(productClass)
            out.writeString(productDescription)
            // A list is written as a marker, its size, then one marker per element, followed by
            // that element's fields when it is present. For [p, null] the stream is 1, 2, 1,
            // p.parameterCode, p.parameterValue, 0.
            if (additionalParameters == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(additionalParameters.size)
                val iterator = additionalParameters.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next == null) {
                        out.writeInt(0)
                    } else {
                        out.writeInt(1)
                        next.writeToParcel(out, flags)
                    }
                }
            }
            if (clientIdIdForProductResource == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The nested record is written inline right after its marker. Its fields therefore
                // sit in the middle of this item's stream, and its own CREATOR must consume them
                // at exactly this point.
                clientIdIdForProductResource.writeToParcel(out, flags)
            }
            out.writeString(operationResourceGid)
            out.writeString(pDefinitionSourceCode)
            // Nullable Ints need the marker because writeInt has no null form; a lone 0 could not
            // tell a null from a real zero.
            if (pOfferCompId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(pOfferCompId)
            }
            out.writeString(productEventEndTime)
            out.writeString(productEventStartTime)
            out.writeString(productNumber)
            out.writeString(productSeries)
            out.writeString(productSubclass)
            out.writeString(productType)
            if (productTypeDetails == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                productTypeDetails.writeToParcel(out, flags)
            }
            out.writeString(promotionCode)
            if (saleItemId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(saleItemId)
            }
            if (salePrice == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(salePrice)
            }
            out.writeString(saleableFrom)
            out.writeString(saleableTo)
            out.writeString(tariffCode)
            if (tariffPrice == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(tariffPrice)
            }
            out.writeString(usableFrom)
            out.writeString(usableTo)
            // This is the last value written. Any new field must be added at the matching place in
            // createFromParcel, or every later read shifts and picks up the wrong data.
            if (productDefinitionId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(productDefinitionId)
            }
        }

        // Rebuilds an item by reading values in exactly the order writeToParcel wrote them.
        class Creator : Parcelable.Creator<ProductForBasketResponseV3Item> {
            override fun createFromParcel(parcel: Parcel): ProductForBasketResponseV3Item {
                // Arguments are evaluated left to right, so the sequence of reads here follows the
                // constructor parameter order. Reordering an argument here, or a property in the
                // constructor, without changing writeToParcel breaks decoding.
                return ProductForBasketResponseV3Item(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The size written by writeToParcel becomes the initial capacity. Elements
                        // are then read one by one, each preceded by its own marker.
                        val size = parcel.readInt()
                        val arrayList = ArrayList<AdditionalParameter?>(size)
                        for (i in 0 until size) {
                            arrayList.add(if (parcel.readInt() == 0) {
                                null
                            } else {
                                // Reads the two strings of one parameter from the current position
                                // in the same parcel.
                                AdditionalParameter.CREATOR.createFromParcel(parcel)
                            })
                        }
                        arrayList
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        ClientIdIdForProductResource.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        ProductTypeDetails.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                )
            }

            /**
             * Used by the Parcel API to create typed arrays; every entry starts as null.
             */
            override fun newArray(size: Int): Array<ProductForBasketResponseV3Item?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductForBasketResponseV3Item> = Creator()
        }

        // A code/value pair written and read as two nullable strings with no markers.
        data class AdditionalParameter(
            val parameterCode: String? = null,
            val parameterValue: String? = null
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(parameterCode)
                out.writeString(parameterValue)
            }

            class Creator : Parcelable.Creator<AdditionalParameter> {
                override fun createFromParcel(parcel: Parcel): AdditionalParameter {
                    return AdditionalParameter(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<AdditionalParameter?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AdditionalParameter> = Creator()
            }
        }

        // Client identifier data nested in an item; its two Int fields use the same 0/1 marker
        // scheme as the item's Ints.
        data class ClientIdIdForProductResource(
            val cardNumber: String? = null,
            val cardType: String? = null,
            val clientAccountId: Int? = null,
            val clientIdId: Int? = null,
            val clientIdIdentifier: String? = null,
            val clientIdToken: String? = null,
            val clientIdType: String? = null
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(cardNumber)
                out.writeString(cardType)
                // The value follows the marker only when it is non-null, so a null clientAccountId
                // takes one int in the parcel and a present one takes two.
                if (clientAccountId == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(clientAccountId)
                }
                if (clientIdId == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(clientIdId)
                }
                out.writeString(clientIdIdentifier)
                out.writeString(clientIdToken)
                out.writeString(clientIdType)
            }

            class Creator : Parcelable.Creator<ClientIdIdForProductResource> {
                override fun createFromParcel(parcel: Parcel): ClientIdIdForProductResource {
                    // Reads mirror writeToParcel: two strings, two marker-guarded Ints, then three
                    // strings.
                    return ClientIdIdForProductResource(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ClientIdIdForProductResource?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ClientIdIdForProductResource> = Creator()
            }
        }

        // Nine string fields, all written with writeString, so the record needs no markers of its
        // own; the item writes a single marker before it.
        data class ProductTypeDetails(
            val destinationCode: String? = null,
            val destinationType: String? = null,
            val startCode: String? = null,
            val validFrom: String? = null,
            val validOnLines: String? = null,
            val validOnRides: String? = null,
            val validOnTariffAreas: String? = null,
            val validTo: String? = null,
            val vehicleIdentifier: String? = null
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(destinationCode)
                out.writeString(destinationType)
                out.writeString(startCode)
                out.writeString(validFrom)
                out.writeString(validOnLines)
                out.writeString(validOnRides)
                out.writeString(validOnTariffAreas)
                out.writeString(validTo)
                out.writeString(vehicleIdentifier)
            }

            class Creator : Parcelable.Creator<ProductTypeDetails> {
                /**
                 * Reads the nine strings in the order they were written, matching the constructor
                 * positions.
                 */
                override fun createFromParcel(parcel: Parcel): ProductTypeDetails {
                    return ProductTypeDetails(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ProductTypeDetails?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ProductTypeDetails> = Creator()
            }
        }
    }
}
