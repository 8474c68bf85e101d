/*
 * Moves a product record across Android Parcel boundaries. writeToParcel flattens every property
 * into the parcel in a fixed order, and Creator.createFromParcel reads them back in that same
 * order to rebuild the instance. Strings go through writeString and readString, which carry null
 * on their own. Nullable ints and nested objects get an extra int flag first. Nested types are
 * written by their own writeToParcel and read by their own CREATOR. Any change to a property's
 * position or encoding must be made in both methods at once.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import android.os.Parcel
import android.os.Parcelable

/**
 * All 35 properties are nullable, so a record may have any subset missing. Dates and times are
 * kept as plain strings and prices as Int, with no parsing or checks here.
 */
data class ProductResourceV2(
    val PQRCode: String?,
    val actualState: String?,
    val additionalParameters: List<AdditionalParameter>?,
    val clientIdIdForProduct: ClientIdIdForProduct?,
    val clientProfileCode: String?,
    val codedPGID: String?,
    val creationDate: String?,
    val lastModificationDate: String?,
    val pDefinitionSourceCode: String?,
    val pOfferCompId: Int?,
    val pgid: String?,
    val placeNumber: String?,
    val priceCode: String?,
    val productClass: String?,
    val productDefinitionId: Int?,
    val productDescription: String?,
    val productDetails: ProductDetails?,
    val productEventEndTime: String?,
    val productEventStartTime: String?,
    val productId: Int?,
    val productNumber: String?,
    val productSeries: String?,
    val productSubclass: String?,
    val productType: String?,
    val promotionCode: String?,
    val saleItemId: Int?,
    val salePrice: Int?,
    val saleableFrom: String?,
    val saleableTo: String?,
    val setOfServiceRestriction: SetOfServiceRestriction?,
    val tariffCode: String?,
    val tariffPrice: Int?,
    val usableFrom: String?,
    val usableTo: String?,
    val relatedProduct: RelatedProductResource?
) : Parcelable {
    /**
     * Returning 0 marks the parcel as holding no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(PQRCode)
        out.writeString(actualState)
        // Copying the property into a local lets Kotlin smart-cast it to non-null in the else
        // branch.
        val additionalParameters = this.additionalParameters
        if (additionalParameters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size follows the flag so the reader knows how many elements to loop over. An
            // empty list writes 1 then 0 and reads back as an empty list, not null.
            out.writeInt(additionalParameters.size)
            for (parameter in additionalParameters) {
                // Elements are written back to back with no per-element flag, which matches the
                // non-null element type.
                parameter.writeToParcel(out, flags)
            }
        }
        val clientIdIdForProduct = this.clientIdIdForProduct
        if (clientIdIdForProduct == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes its fields inline, so the reader must consume exactly as
            // many values as this call writes.
            clientIdIdForProduct.writeToParcel(out, flags)
        }
        out.writeString(clientProfileCode)
        out.writeString(codedPGID)
        out.writeString(creationDate)
        out.writeString(lastModificationDate)
        out.writeString(pDefinitionSourceCode)
        val pOfferCompId = this.pOfferCompId
        if (pOfferCompId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, pOfferCompId = 42 writes the ints 1 and 42, while null writes only 0.
            // The field therefore takes one or two slots.
            out.writeInt(pOfferCompId)
        }
        out.writeString(pgid)
        out.writeString(placeNumber)
        out.writeString(priceCode)
        out.writeString(productClass)
        val productDefinitionId = this.productDefinitionId
        if (productDefinitionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productDefinitionId)
        }
        out.writeString(productDescription)
        val productDetails = this.productDetails
        if (productDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            productDetails.writeToParcel(out, flags)
        }
        out.writeString(productEventEndTime)
        out.writeString(productEventStartTime)
        val productId = this.productId
        if (productId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productId)
        }
        out.writeString(productNumber)
        out.writeString(productSeries)
        out.writeString(productSubclass)
        out.writeString(productType)
        out.writeString(promotionCode)
        val saleItemId = this.saleItemId
        if (saleItemId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(saleItemId)
        }
        val salePrice = this.salePrice
        if (salePrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(salePrice)
        }
        out.writeString(saleableFrom)
        out.writeString(saleableTo)
        val setOfServiceRestriction = this.setOfServiceRestriction
        if (setOfServiceRestriction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            setOfServiceRestriction.writeToParcel(out, flags)
        }
        out.writeString(tariffCode)
        val tariffPrice = this.tariffPrice
        if (tariffPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tariffPrice)
        }
        out.writeString(usableFrom)
        out.writeString(usableTo)
        val relatedProduct = this.relatedProduct
        if (relatedProduct == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            relatedProduct.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductResourceV2> = Creator()
    }

    class Creator : Parcelable.Creator<ProductResourceV2> {
        override fun createFromParcel(parcel: Parcel): ProductResourceV2 {
            // Reads must mirror writeToParcel exactly. A missed or extra read shifts every later
            // value and corrupts the rest of the object.
            val pQRCode = parcel.readString()
            val actualState = parcel.readString()
            // A flag of 0 yields null and skips the size. Any other value is treated as present.
            val additionalParameters = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is presized from the written count. A count of 0 gives an empty list.
                val list = ArrayList<AdditionalParameter>(size)
                for (i in 0 until size) {
                    list.add(AdditionalParameter.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val clientIdIdForProduct = if (parcel.readInt() == 0)
                null else ClientIdIdForProduct.CREATOR.createFromParcel(parcel)
            val clientProfileCode = parcel.readString()
            val codedPGID = parcel.readString()
            val creationDate = parcel.readString()
            val lastModificationDate = parcel.readString()
            val pDefinitionSourceCode = parcel.readString()
            // Here the flag and the value are two separate ints. A present value of 0 reads as 0,
            // not null, because only the flag decides nullness.
            val pOfferCompId = if (parcel.readInt() == 0)
                null else parcel.readInt()
            val pgid = parcel.readString()
            val placeNumber = parcel.readString()
            val priceCode = parcel.readString()
            val productClass = parcel.readString()
            val productDefinitionId = if (parcel.readInt() == 0)
                null else parcel.readInt()
            val productDescription = parcel.readString()
            val productDetails = if (parcel.readInt() == 0)
                null else ProductDetails.CREATOR.createFromParcel(parcel)
            val productEventEndTime = parcel.readString()
            val productEventStartTime = parcel.readString()
            val productId = if (parcel.readInt() == 0)
                null else parcel.readInt()
            val productNumber = parcel.readString()
            val productSeries = parcel.readString()
            val productSubclass = parcel.readString()
            val productType = parcel.readString()
            val promotionCode = parcel.readString()
            val saleItemId = if (parcel.readInt() == 0)
                null else parcel.readInt()
            val salePrice = if (parcel.readInt() == 0)
                null else parcel.readInt()
            val saleableFrom =parcel.readString()
            val saleableTo =parcel.readString()
            val setOfServiceRestriction = if (parcel.readInt() == 0)
                null else SetOfServiceRestriction.CREATOR.createFromParcel(parcel)
            val tariffCode = parcel.readString()
            val tariffPrice = if (parcel.readInt() == 0)
                null else parcel.readInt()
            val usableFrom = parcel.readString()
            val usableTo = parcel.readString()
            val relatedProduct = if (parcel.readInt() == 0)
                null else RelatedProductResource.CREATOR.createFromParcel(parcel)

            // Arguments are positional in constructor order. Swapping two same-typed neighbours,
            // such as saleableFrom and saleableTo, would still compile but silently exchange their
            // values.
            return ProductResourceV2(
                pQRCode, actualState, additionalParameters, clientIdIdForProduct,
                clientProfileCode, codedPGID, creationDate, lastModificationDate,
                pDefinitionSourceCode, pOfferCompId, pgid, placeNumber, priceCode,
                productClass, productDefinitionId, productDescription, productDetails,
                productEventEndTime, productEventStartTime, productId, productNumber,
                productSeries, productSubclass, productType, promotionCode, saleItemId,
                salePrice, saleableFrom, saleableTo, setOfServiceRestriction, tariffCode,
                tariffPrice, usableFrom, usableTo, relatedProduct)
        }

        /**
         * Parcel uses this to allocate typed arrays. Every slot starts as null until filled.
         */
        override fun newArray(size: Int): Array<ProductResourceV2?> {
            return arrayOfNulls(size)
        }
    }
}
