/*
 * Defines a list of basket product items and the nested value types each item carries, all made
 * Parcelable by hand so they can be passed through Android Parcels. Each type pairs writeToParcel
 * with a Creator whose createFromParcel reads the same fields in the same order. Nested objects
 * are written inline by their own writeToParcel and read back through their CREATOR. Nullable Int
 * and object fields carry a leading int presence flag, while Strings rely on Parcel's own null
 * encoding. Adding, removing or reordering a field means editing the writer and the reader
 * together, or every later field is read from the wrong position.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds the items as a plain ArrayList with no extra state of its own; this outer list class does
 * not implement Parcelable, only the nested types below do.
 */
class ProductForBasketResponseV4 : ArrayList<ProductForBasketResponseV4.ProductForBasketItemResponseV4>() {

    /**
     * Every property is nullable with a null default, so any subset can be supplied to the
     * constructor; the Parcel layout follows constructor order, with a presence flag before each
     * nullable Int, the parameter list and each nested object.
     */
    data class ProductForBasketItemResponseV4(
        val clientProfileCode: String? = null,
        val codedPGID: String? = null,
        val deviceSeries: String? = null,
        val deviceType: String? = null,
        val distributorCode: String? = null,
        val placeNumber: String? = null,
        val pqrCode: String? = null,
        val priceCode: String? = null,
        val productClass: String? = null,
        val productDescription: String? = null,
        val productEventEndTime: String? = null,
        val productEventStartTime: String? = null,
        val productNumber: String? = null,
        val productSeries: String? = null,
        val productSubclass: String? = null,
        val productType: String? = null,
        val promotionCode: String? = null,
        val saleableFrom: String? = null,
        val saleableTo: String? = null,
        val saleItemId: Int? = null,
        val salePrice: Int? = null,
        val operationResourceGid: String? = null,
        val tariffCode: String? = null,
        val tariffPrice: Int? = null,
        val usableFrom: String? = null,
        val usableTo: String? = null,
        val additionalParameters: List<AdditionalParametersResponseV4?>? = null,
        val activeFrom: String? = null,
        val clientIdIdForProductResource: ClientIdIdForProductResourceV4? = null,
        val productTypeDetails: ProductTypeDetailsResponseV4? = null,
        val productDefinitionId: Int? = null,
        val relatedProductOut: RelatedProductForSaleOutV4? = null,
        val requestProductId: RequestProductIdResponseV4? = null,
        val pDefinitionSourceCode: String? = null,
        val pOfferCompId: Int? = null
    ) : Parcelable {

        companion object {
            /**
             * JvmField exposes CREATOR as a static field on the class, which is where Android's
             * Parcelable machinery looks for the factory when it rebuilds an instance from a
             * Parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ProductForBasketItemResponseV4> = Creator()
        }

        class Creator : Parcelable.Creator<ProductForBasketItemResponseV4> {
            /**
             * The arguments are positional reads whose order must match writeToParcel exactly;
             * Kotlin evaluates arguments left to right, so the reads happen in field order. For a
             * flagged Int, saleItemId null was written as 0, and the reader takes that 0 and
             * yields null without consuming a value; saleItemId 42 was written as 1, 42, so the
             * reader takes 1 and then 42.
             */
            override fun createFromParcel(`in`: Parcel): ProductForBasketItemResponseV4 {
                return ProductForBasketItemResponseV4(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else {
                        // The element count is read only after the list's own presence flag has
                        // been consumed, because the writer emits the size after that flag.
                        val size = `in`.readInt()
                        val list = ArrayList<AdditionalParametersResponseV4?>(size)
                        // Each element has its own flag, so null entries inside a non-null list
                        // survive the round trip; for a list of one parameter followed by null,
                        // the stream is 1, 2, 1, the parameter's two strings, 0.
                        repeat(size) {
                            list.add(
                                if (`in`.readInt() == 0) null
                                else AdditionalParametersResponseV4.CREATOR.createFromParcel(`in`)
                            )
                        }
                        list
                    },
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else ClientIdIdForProductResourceV4.CREATOR.createFromParcel(`in`),
                    if (`in`.readInt() == 0) null else ProductTypeDetailsResponseV4.CREATOR.createFromParcel(`in`),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else RelatedProductForSaleOutV4.CREATOR.createFromParcel(`in`),
                    if (`in`.readInt() == 0) null else RequestProductIdResponseV4.CREATOR.createFromParcel(`in`),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt()
                )
            }

            /**
             * Used when a Parcelable array is rebuilt: an array of nulls of the requested length
             * is returned, to be filled in by the caller.
             */
            override fun newArray(size: Int): Array<ProductForBasketItemResponseV4?> {
                return arrayOfNulls(size)
            }
        }

        // Nullable values are prefixed with a presence flag: 0 for null, 1 followed by the value.
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Strings are written without a flag because writeString itself encodes null, and
            // readString returns it as null again.
            out.writeString(this.clientProfileCode)
            out.writeString(this.codedPGID)
            out.writeString(this.deviceSeries)
            out.writeString(this.deviceType)
            out.writeString(this.distributorCode)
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
            out.writeString(this.promotionCode)
            out.writeString(this.saleableFrom)
            out.writeString(this.saleableTo)
            // Because saleItemId is a val, the null check smart-casts it to Int, so it can be
            // passed to writeInt in the else branch without an unwrap.
            if (this.saleItemId == null ) {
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
            out.writeString(this.operationResourceGid)
            out.writeString(this.tariffCode)
            // tariffPrice follows operationResourceGid and tariffCode here, matching its slot in
            // the constructor; keeping this position is what lets the reader's third flagged read
            // land on the right value.
            if (this.tariffPrice == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(this.tariffPrice)
            }

            out.writeString(this.usableFrom)
            out.writeString(this.usableTo)
            // The list is written as a presence flag, then the size, then a flag and the element's
            // fields for each entry; an empty list writes 1 followed by a size of 0 and nothing
            // more.
            if (this.additionalParameters == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(this.additionalParameters.size)
                for (item in this.additionalParameters) {
                    if (item == null) {
                        out.writeInt(0)
                    } else {
                        out.writeInt(1)
                        // The nested item writes its fields straight into the same Parcel, so its
                        // layout becomes part of this item's layout, and the outer flags value is
                        // passed through unchanged.
                        item.writeToParcel(out, flags)
                    }
                }
            }
            out.writeString(this.activeFrom)
            // Nested objects use the same 0 or 1 prefix; after a 1 the reader hands the Parcel to
            // that type's CREATOR, which consumes exactly the fields this call writes.
            if (this.clientIdIdForProductResource == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                this.clientIdIdForProductResource.writeToParcel(out, flags)
            }
            if (this.productTypeDetails == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                this.productTypeDetails.writeToParcel(out, flags)
            }
            if (this.productDefinitionId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(this.productDefinitionId)
            }
            if (this.relatedProductOut == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                this.relatedProductOut.writeToParcel(out, flags)
            }
            if (this.requestProductId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                this.requestProductId.writeToParcel(out, flags)
            }
            out.writeString(this.pDefinitionSourceCode)
            // pOfferCompId is the last value written, and the reader's final argument reads it
            // last, so both end at the same position.
            if (this.pOfferCompId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(this.pOfferCompId)
            }
        }

        // Returning 0 declares that the parceled content holds no file descriptors.
        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Two strings with no flags; both are read back in the order parameterCode, then
     * parameterValue.
     */
    data class AdditionalParametersResponseV4(
        val parameterCode: String? = null,
        val parameterValue: String? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdditionalParametersResponseV4> = Creator()
        }

        class Creator : Parcelable.Creator<AdditionalParametersResponseV4> {
            override fun createFromParcel(`in`: Parcel): AdditionalParametersResponseV4 {
                // The two reads run left to right, so the first string written becomes
                // parameterCode.
                return AdditionalParametersResponseV4(`in`.readString(), `in`.readString())
            }

            override fun newArray(size: Int): Array<AdditionalParametersResponseV4?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.parameterCode)
            out.writeString(this.parameterValue)
        }

    }

    /**
     * Written as five strings followed by two flagged Ints. A null clientIdId still takes one int
     * slot (0) before clientAccountId, which keeps the second flag aligned.
     */
    data class ClientIdIdForProductResourceV4 constructor(
        val cardNumber: String? = null,
        val cardType: String? = null,
        val clientIdType: String? = null,
        val clientIdToken: String? = null,
        val clientIdIdentifier: String? = null,
        val clientIdId: Int? = null,
        val clientAccountId: Int? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ClientIdIdForProductResourceV4> = Creator()
        }

        class Creator : Parcelable.Creator<ClientIdIdForProductResourceV4> {
            override fun createFromParcel(`in`: Parcel): ClientIdIdForProductResourceV4 {
                // Reads the five strings first and then the two flagged Ints, mirroring
                // writeToParcel.
                return ClientIdIdForProductResourceV4(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt()
                )
            }

            override fun newArray(size: Int): Array<ClientIdIdForProductResourceV4?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.cardNumber)
            out.writeString(this.cardType)
            out.writeString(this.clientIdType)
            out.writeString(this.clientIdToken)
            out.writeString(this.clientIdIdentifier)
            if (this.clientIdId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(this.clientIdId)
            }
            if (this.clientAccountId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(this.clientAccountId)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Nine strings, read and written in declaration order with no flags, so a null in any field is
     * carried by writeString alone.
     */
    data class ProductTypeDetailsResponseV4(
        val destinationCode: String? = null,
        val destinationType: String? = null,
        val validOnLines: String? = null,
        val startCode: String? = null,
        val validOnRides: String? = null,
        val validOnTariffAreas: String? = null,
        val validTo: String? = null,
        val vehicleIdentifier: String? = null,
        val validFrom: String? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductTypeDetailsResponseV4> = Creator()
        }

        class Creator : Parcelable.Creator<ProductTypeDetailsResponseV4> {
            override fun createFromParcel(`in`: Parcel): ProductTypeDetailsResponseV4 {
                // The reads map one to one onto the constructor parameters, so validFrom, declared
                // last, is read last, matching the writer.
                return ProductTypeDetailsResponseV4(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<ProductTypeDetailsResponseV4?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.destinationCode)
            out.writeString(this.destinationType)
            out.writeString(this.validOnLines)
            out.writeString(this.startCode)
            out.writeString(this.validOnRides)
            out.writeString(this.validOnTariffAreas)
            out.writeString(this.validTo)
            out.writeString(this.vehicleIdentifier)
            out.writeString(this.validFrom)
        }
    }

    /**
     * Five strings with no flags. Its codedPGID is separate from the item's field of the same name
     * and is written inside this object's block, after the item's own strings.
     */
    data class RelatedProductForSaleOutV4(
        val codedPGID: String? = null,
        val reProductNumber: String? = null,
        val reProductSeries: String? = null,
        val relationType: String? = null,
        val eventDate: String? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RelatedProductForSaleOutV4> = Creator()
        }

        class Creator : Parcelable.Creator<RelatedProductForSaleOutV4> {
            /**
             * The reads follow the writer's order from codedPGID through eventDate.
             */
            override fun createFromParcel(`in`: Parcel): RelatedProductForSaleOutV4 {
                return RelatedProductForSaleOutV4(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<RelatedProductForSaleOutV4?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.codedPGID)
            out.writeString(this.reProductNumber)
            out.writeString(this.reProductSeries)
            out.writeString(this.relationType)
            out.writeString(this.eventDate)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Wraps a single flagged Int, which gives two distinct encodings inside an item. An absent
     * object writes only 0, while an object holding a null id writes 1 from the item and then 0
     * from this class.
     */
    data class RequestProductIdResponseV4(
        val requestProductId: Int? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RequestProductIdResponseV4> = Creator()
        }

        class Creator : Parcelable.Creator<RequestProductIdResponseV4> {
            /**
             * The first int is this object's own presence flag for requestProductId, not the flag
             * the enclosing item wrote for the object as a whole, which its createFromParcel has
             * already consumed.
             */
            override fun createFromParcel(`in`: Parcel): RequestProductIdResponseV4 {
                return RequestProductIdResponseV4(
                    if (`in`.readInt() == 0) {
                        null
                    } else `in`.readInt()
                )
            }

            override fun newArray(size: Int): Array<RequestProductIdResponseV4?> {
                return arrayOfNulls(size)
            }
        }


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A null id writes only the 0 flag, so a Parcel holding this object alone is one int
            // long in that case and two ints long otherwise.
            if (this.requestProductId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(this.requestProductId)
            }
        }
    }

}
