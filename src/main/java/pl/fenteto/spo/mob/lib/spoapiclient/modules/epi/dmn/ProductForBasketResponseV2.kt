/*
 * Defines the data carried by a product-for-basket response: a list of product items, each with
 * optional nested parameter, client-identifier and product-type objects, all of which can be
 * passed between Android components as Parcelables. Each Parcelable writes its properties one
 * after another into a shared Parcel, and its companion Creator reads them back from the same
 * position in exactly the same order. Nested objects are written inline by their own writeToParcel
 * and rebuilt by calling their CREATOR directly, so no class names are stored. Any change to a
 * property list must be made identically in the write method and in the matching Creator, or every
 * later read is misaligned.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import android.os.Parcel
import android.os.Parcelable

/**
 * The list class adds no members and is not itself Parcelable, so items are parcelled one by one
 * through ProductForBasketResponseV2Item.
 */
class ProductForBasketResponseV2 : ArrayList<ProductForBasketResponseV2.ProductForBasketResponseV2Item>() {

    /**
     * Every property is nullable and has no default, so each constructor call, including the one
     * in Creator, must pass all of them.
     */
    data class ProductForBasketResponseV2Item (
        val activeFrom: String?,

        val additionalParameters: kotlin.collections.List<ProductForBasketResponseV2.ProductForBasketResponseV2Item.AdditionalParameter?>?,

        val clientIdIdForProductResource: ProductForBasketResponseV2.ProductForBasketResponseV2Item.ClientIdIdForProductResource?,

        val clientProfileCode: String?,

        val codedPGID: String?,

        val deviceSeries: String?,

        val deviceType: String?,

        val distributorCode: String?,

        val operationResourceGid: String?,

        val pDefinitionSourceCode: String?,

        val pOfferCompId: Int?,

        val placeNumber: String?,

        val pqrCode: String?,

        val priceCode: String?,

        val productClass: String?,

        val productDescription: String?,

        val productEventEndTime: String?,

        val productEventStartTime: String?,

        val productNumber: String?,

        val productSeries: String?,

        val productSubclass: String?,

        val productType: String?,

        val productTypeDetails: ProductForBasketResponseV2.ProductForBasketResponseV2Item.ProductTypeDetails?,

        val promotionCode: String?,

        val saleItemId: Int?,

        val salePrice: Int?,

        val saleableFrom: String?,

        val saleableTo: String?,

        val tariffCode: String?,

        val tariffPrice: Int?,

        val usableFrom: String?,

        val usableTo: String?
    ) : Parcelable {
        /**
         * Zero tells Parcel that the content holds no special objects such as file descriptors;
         * the nested classes return 0 for the same reason.
         */
        override fun describeContents(): Int {
            return 0
        }

        // Nullable values are written as a 0 marker, or a 1 marker followed by the value.
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Strings need no presence marker because Parcel.writeString encodes null itself and
            // readString returns it as null.
            out.writeString(this.activeFrom)
            if (this.additionalParameters == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The element count comes after the presence marker and before the elements, so
                // the reader knows how many entries to consume; for example, a list of one
                // parameter followed by null is written as 1, 2, 1, the parameter's two strings,
                // then 0.
                out.writeInt(this.additionalParameters.size)
                val it = this.additionalParameters.iterator()
                while (it.hasNext()) {
                    val e = it.next()
                    // Each element gets its own marker because the list type allows null entries,
                    // and a null element is written as just the 0.
                    if (e == null) {
                        out.writeInt(0)
                    } else {
                        out.writeInt(1)
                        // The parameter is written inline with no type tag, which is why the
                        // reader calls AdditionalParameter.CREATOR directly instead of a generic
                        // readParcelable.
                        e.writeToParcel(out, flags)
                    }
                }
            }
            if (this.clientIdIdForProductResource == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // Read back inline through ClientIdIdForProductResource.CREATOR, right after
                // clientIdIdForProductResource's marker.
                this.clientIdIdForProductResource.writeToParcel(out, flags)
            }
            out.writeString(this.clientProfileCode)
            out.writeString(this.codedPGID)
            out.writeString(this.deviceSeries)
            out.writeString(this.deviceType)
            out.writeString(this.distributorCode)
            out.writeString(this.operationResourceGid)
            out.writeString(this.pDefinitionSourceCode)
            // Int values need a marker because writeInt has no null encoding; pOfferCompId = 42
            // writes 1 then 42, while null writes only 0, so the reader must not read a second int
            // in that case.
            if (this.pOfferCompId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(this.pOfferCompId)
            }
            out.writeString(this.placeNumber)
            out.writeString(this.pqrCode)
            out.writeString(this.priceCode)
            out.writeString(this.productClass)
            out.writeString(this.productDescription)
            out.writeString(this.productEventEndTime)
            out.writeString(this.productEventStartTime)
            out.writeString(this.productNumber)
            out.writeString(this.productSeries)
            out.writeString(this.productSubclass)
            out.writeString(this.productType)
            if (this.productTypeDetails == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // Read back inline through ProductTypeDetails.CREATOR, right after
                // productTypeDetails' marker.
                this.productTypeDetails.writeToParcel(out, flags)
            }
            out.writeString(this.promotionCode)
            if (this.saleItemId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(this.saleItemId)
            }
            if (this.salePrice == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(this.salePrice)
            }
            out.writeString(this.saleableFrom)
            out.writeString(this.saleableTo)
            out.writeString(this.tariffCode)
            if (this.tariffPrice == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(this.tariffPrice)
            }
            out.writeString(this.usableFrom)
            // The last value written is usableTo, and the Creator also ends with it; a new
            // property must be added at the same position on both sides.
            out.writeString(this.usableTo)
        }

        /**
         * Holds a code and value pair written as two plain strings with no markers.
         */
        data class AdditionalParameter (
            val parameterCode: String?,

            val parameterValue: String?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * parameterCode must come before parameterValue here, matching the Creator's read
             * order.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(this.parameterCode)
                out.writeString(this.parameterValue)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AdditionalParameter> = Creator()
            }

            /**
             * Reads the two strings in the same order they were written and accepts null for
             * either.
             */
            class Creator : Parcelable.Creator<AdditionalParameter> {
                override fun createFromParcel(parcel: Parcel): AdditionalParameter {
                    return ProductForBasketResponseV2Item.AdditionalParameter(
                        parameterCode = parcel.readString(),
                        parameterValue = parcel.readString()
                    )
                }

                /**
                 * Parcel uses this to allocate typed arrays; every slot starts as null until
                 * filled.
                 */
                override fun newArray(size: Int): Array<AdditionalParameter?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * Written as two strings, two marker-prefixed Ints and three more strings, in the order
         * the properties are declared.
         */
        data class ClientIdIdForProductResource (
            val cardNumber: String?,

            val cardType: String?,

            val clientAccountId: Int?,

            val clientIdId: Int?,

            val clientIdIdentifier: String?,

            val clientIdToken: String?,

            val clientIdType: String?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * For example, clientAccountId = 7 and clientIdId = null add 1, 7, 0 between cardType
             * and clientIdIdentifier.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(this.cardNumber)
                out.writeString(this.cardType)
                if (this.clientAccountId == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(this.clientAccountId)
                }
                if (this.clientIdId == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(this.clientIdId)
                }
                out.writeString(this.clientIdIdentifier)
                out.writeString(this.clientIdToken)
                out.writeString(this.clientIdType)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ClientIdIdForProductResource> = Creator()
            }

            class Creator : Parcelable.Creator<ClientIdIdForProductResource> {
                /**
                 * Kotlin evaluates named arguments in the order they are written, so these reads
                 * run top to bottom; each readInt() == 0 check consumes the marker and only a
                 * nonzero marker makes it read the value.
                 */
                override fun createFromParcel(parcel: Parcel): ClientIdIdForProductResource {
                    return ProductForBasketResponseV2Item.ClientIdIdForProductResource(
                        cardNumber = parcel.readString(),
                        cardType = parcel.readString(),
                        clientAccountId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        clientIdId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        clientIdIdentifier = parcel.readString(),
                        clientIdToken = parcel.readString(),
                        clientIdType = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ClientIdIdForProductResource?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * Nine strings written and read in declaration order; no markers are needed since all are
         * strings.
         */
        data class ProductTypeDetails (
            val destinationCode: String?,

            val destinationType: String?,

            val startCode: String?,

            val validFrom: String?,

            val validOnLines: String?,

            val validOnRides: String?,

            val validOnTariffAreas: String?,

            val validTo: String?,

            val vehicleIdentifier: String?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(this.destinationCode)
                out.writeString(this.destinationType)
                out.writeString(this.startCode)
                out.writeString(this.validFrom)
                out.writeString(this.validOnLines)
                out.writeString(this.validOnRides)
                out.writeString(this.validOnTariffAreas)
                out.writeString(this.validTo)
                out.writeString(this.vehicleIdentifier)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ProductTypeDetails> = Creator()
            }

            class Creator : Parcelable.Creator<ProductTypeDetails> {
                /**
                 * The readString calls must stay in the same order as the writeString calls in
                 * writeToParcel.
                 */
                override fun createFromParcel(parcel: Parcel): ProductTypeDetails {
                    return ProductForBasketResponseV2Item.ProductTypeDetails(
                        destinationCode = parcel.readString(),
                        destinationType = parcel.readString(),
                        startCode = parcel.readString(),
                        validFrom = parcel.readString(),
                        validOnLines = parcel.readString(),
                        validOnRides = parcel.readString(),
                        validOnTariffAreas = parcel.readString(),
                        validTo = parcel.readString(),
                        vehicleIdentifier = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ProductTypeDetails?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * The item's Creator found by Android when it unparcels ProductForBasketResponseV2Item by
         * name.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductForBasketResponseV2Item> = Creator()
        }

        class Creator : Parcelable.Creator<ProductForBasketResponseV2Item> {
            override fun createFromParcel(parcel: Parcel): ProductForBasketResponseV2Item {
                // The argument order mirrors writeToParcel exactly, because named arguments are
                // evaluated in source order and each read advances the shared Parcel position. For
                // additionalParameters, a 0 marker yields null, while any other marker is followed
                // by a count that sizes the ArrayList. A count of 0 gives an empty list, which
                // stays distinct from null.
                return ProductForBasketResponseV2.ProductForBasketResponseV2Item(
                    activeFrom = parcel.readString(),
                    additionalParameters = if (parcel.readInt() == 0)
                        null
                    else
                        parcel.readInt().let { count ->
                            ArrayList<ProductForBasketResponseV2.ProductForBasketResponseV2Item.AdditionalParameter?>(count).apply {
                                // Reads exactly count element entries, each a marker optionally
                                // followed by the parameter's fields, leaving the Parcel
                                // positioned at clientIdIdForProductResource's marker.
                                repeat(
                                    count
                                ) {
                                    // A 0 marker adds a null entry, so nulls in the list keep
                                    // their positions; for input 1, 2, 1, code, value, 0, the
                                    // result is a parameter followed by null.
                                    add(
                                        if (parcel.readInt() == 0)
                                            null
                                        else
                                            ProductForBasketResponseV2.ProductForBasketResponseV2Item.AdditionalParameter.CREATOR.createFromParcel(
                                                parcel
                                            )
                                    )
                                }
                            }
                        },
                    clientIdIdForProductResource = if (parcel.readInt() == 0)
                        null
                    else
                        ProductForBasketResponseV2.ProductForBasketResponseV2Item.ClientIdIdForProductResource.CREATOR.createFromParcel(
                            parcel
                        ),
                    clientProfileCode = parcel.readString(),
                    codedPGID = parcel.readString(),
                    deviceSeries = parcel.readString(),
                    deviceType = parcel.readString(),
                    distributorCode = parcel.readString(),
                    operationResourceGid = parcel.readString(),
                    pDefinitionSourceCode = parcel.readString(),
                    pOfferCompId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    placeNumber = parcel.readString(),
                    pqrCode = parcel.readString(),
                    priceCode = parcel.readString(),
                    productClass = parcel.readString(),
                    productDescription = parcel.readString(),
                    productEventEndTime = parcel.readString(),
                    productEventStartTime = parcel.readString(),
                    productNumber = parcel.readString(),
                    productSeries = parcel.readString(),
                    productSubclass = parcel.readString(),
                    productType = parcel.readString(),
                    productTypeDetails = if (parcel.readInt() == 0)
                        null
                    else
                        ProductForBasketResponseV2.ProductForBasketResponseV2Item.ProductTypeDetails.CREATOR.createFromParcel(
                            parcel
                        ),
                    promotionCode = parcel.readString(),
                    saleItemId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    salePrice = if (parcel.readInt() == 0) null else parcel.readInt(),
                    saleableFrom = parcel.readString(),
                    saleableTo = parcel.readString(),
                    tariffCode = parcel.readString(),
                    tariffPrice = if (parcel.readInt() == 0) null else parcel.readInt(),
                    usableFrom = parcel.readString(),
                    usableTo = parcel.readString()
                )
            }

            /**
             * Returns an all-null array of the requested size for Parcel's typed-array reads.
             */
            override fun newArray(size: Int): Array<ProductForBasketResponseV2Item?> {
                return arrayOfNulls(size)
            }
        }

    }

}
