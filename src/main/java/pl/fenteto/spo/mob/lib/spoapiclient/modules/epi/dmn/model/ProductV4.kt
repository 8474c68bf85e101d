/*
 * Holds one product record as an immutable data class and makes it Parcelable so it can be passed
 * between Android components. writeToParcel flattens the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two methods must change
 * together whenever a field is added, removed or reordered. Nullable strings go straight through
 * writeString. Nullable numbers, the boolean, the list and nested objects are each preceded by a
 * 0/1 presence marker. Nested objects are handled by their own writeToParcel and CREATOR.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Properties without a default must be supplied by callers; createFromParcel passes all 29 values
 * positionally, so its argument order must follow this declaration order.
 */
data class ProductV4(

	val actualState: String? = null,

	val clientProfileCode: String? = null,

	val placeNumber: String? = null,

	val priceCode: String? = null,

	val productClass: String?,

	val productDefinitionId: Int?,

	val productDescription: String?,

	val productEventEndTime: String? = null,

	val productEventStartTime: String? = null,

	val productSubclass: String? = null,

	val productType: String?,

	val promotionCode: String? = null,

	val saleableFrom: String? = null,

	val saleableTo: String? = null,

	val saleItemId: Int? = null,

	val salePrice: Int?,

	val tariffCode: String?,

	val tariffPrice: Int? = null,

	val usableFrom: String? = null,

	val additionalParameters: List<AdditionalParametersV4?>?,

	val productTypeDetails: ProductTypeDetailsV4? = null,

	val setOfServiceRestriction: SetOfServiceRestrictionV4? = null,


	val control: String? = null,


	val clientIdIdForProduct: ClientIdIdForProductV4?,

	val requestProductId: RequestProductIdV4?,


	val relatedProductForBasket: RelatedProductForBasketV4?,


	val isQRCodeNeeded: Boolean?,

	val pOfferCompId: Int? = null,

	val pDefinitionSourceCode: String? = null
) : Parcelable {

	/**
	 * Returns 0 because no field carries a file descriptor.
	 */
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(actualState)
		dest.writeString(clientProfileCode)
		dest.writeString(placeNumber)
		dest.writeString(priceCode)
		dest.writeString(productClass)
		// A null Int has no value of its own to write, so a marker comes first:
		// productDefinitionId 42 is written as the ints 1 then 42, while null is written as the
		// single int 0.
		if (productDefinitionId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(productDefinitionId)
		}
		dest.writeString(productDescription)
		dest.writeString(productEventEndTime)
		dest.writeString(productEventStartTime)
		dest.writeString(productSubclass)
		dest.writeString(productType)
		dest.writeString(promotionCode)
		dest.writeString(saleableFrom)
		dest.writeString(saleableTo)
		if (saleItemId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(saleItemId)
		}
		if (salePrice == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(salePrice)
		}
		dest.writeString(tariffCode)
		if (tariffPrice == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(tariffPrice)
		}
		dest.writeString(usableFrom)
		// The list is written as a marker, then its size, then for each element a marker followed,
		// when the element is present, by that element's own data; [a, null] gives 1, 2, 1, a's
		// data, 0.
		if (additionalParameters == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			val _additionalParameters = additionalParameters
			dest.writeInt(_additionalParameters.size)
			_additionalParameters.forEach { it ->
				if (it == null) {
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					it.writeToParcel(dest, flags)
				}
			}
		}
		if (productTypeDetails == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			productTypeDetails.writeToParcel(dest, flags)
		}
		if (setOfServiceRestriction == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			setOfServiceRestriction.writeToParcel(dest, flags)
		}
		dest.writeString(control)
		if (clientIdIdForProduct == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			clientIdIdForProduct.writeToParcel(dest, flags)
		}
		if (requestProductId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			requestProductId.writeToParcel(dest, flags)
		}
		if (relatedProductForBasket == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			relatedProductForBasket.writeToParcel(dest, flags)
		}
		if (isQRCodeNeeded == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The boolean is stored as an int after its presence marker, 1 for true and 0 for
			// false, so true becomes the ints 1, 1.
			dest.writeInt(if (isQRCodeNeeded) 1 else 0)
		}
		if (pOfferCompId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(pOfferCompId)
		}
		dest.writeString(pDefinitionSourceCode)
	}

	/**
	 * Android looks up a static field named CREATOR on Parcelable classes; naming the companion
	 * CREATOR makes Kotlin emit that field.
	 */
	companion object CREATOR : Parcelable.Creator<ProductV4> {
		override fun createFromParcel(parcel: Parcel): ProductV4 {
			val actualState = parcel.readString()
			val clientProfileCode = parcel.readString()
			val placeNumber = parcel.readString()
			val priceCode = parcel.readString()
			val productClass = parcel.readString()
			// The marker is read first, and on 0 the second readInt is skipped, which matches the
			// single int that was written for null.
			val productDefinitionId = if (parcel.readInt() == 0) null else parcel.readInt()
			val productDescription = parcel.readString()
			val productEventEndTime = parcel.readString()
			val productEventStartTime = parcel.readString()
			val productSubclass = parcel.readString()
			val productType = parcel.readString()
			val promotionCode = parcel.readString()
			val saleableFrom = parcel.readString()
			val saleableTo = parcel.readString()
			val saleItemId = if (parcel.readInt() == 0) null else parcel.readInt()
			val salePrice = if (parcel.readInt() == 0) null else parcel.readInt()
			val tariffCode = parcel.readString()
			val tariffPrice = if (parcel.readInt() == 0) null else parcel.readInt()
			val usableFrom = parcel.readString()
			// Rebuilds the list with the stored size, reading each element's marker before calling
			// the element creator, so null entries inside the list survive the round trip.
			val additionalParameters: List<AdditionalParametersV4?>? = if (parcel.readInt() == 0) null else {
				kotlin.run {
					val size = parcel.readInt()
					List<AdditionalParametersV4?>(size) {
						if (parcel.readInt() == 0) null else {
							AdditionalParametersV4.CREATOR.createFromParcel(parcel)
						}
					}
				}
			}
			val productTypeDetails =
				if (parcel.readInt() == 0) null else ProductTypeDetailsV4.CREATOR.createFromParcel(parcel)
			val setOfServiceRestriction =
				if (parcel.readInt() == 0) null else SetOfServiceRestrictionV4.CREATOR.createFromParcel(
					parcel
				)
			val control = parcel.readString()
			val clientIdIdForProduct =
				if (parcel.readInt() == 0) null else ClientIdIdForProductV4.CREATOR.createFromParcel(parcel)
			val requestProductId =
				if (parcel.readInt() == 0) null else RequestProductIdV4.CREATOR.createFromParcel(parcel)
			val relatedProductForBasket =
				if (parcel.readInt() == 0) null else RelatedProductForBasketV4.CREATOR.createFromParcel(
					parcel
				)
			// Any nonzero stored int decodes as true.
			val isQRCodeNeeded = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
			val pOfferCompId = if (parcel.readInt() == 0) null else parcel.readInt()
			val pDefinitionSourceCode = parcel.readString()

			// Arguments are positional, so a swapped pair of same-typed values would compile but
			// silently mix up fields.
			return ProductV4(
				actualState,
				clientProfileCode,
				placeNumber,
				priceCode,
				productClass,
				productDefinitionId,
				productDescription,
				productEventEndTime,
				productEventStartTime,
				productSubclass,
				productType,
				promotionCode,
				saleableFrom,
				saleableTo,
				saleItemId,
				salePrice,
				tariffCode,
				tariffPrice,
				usableFrom,
				additionalParameters,
				productTypeDetails,
				setOfServiceRestriction,
				control,
				clientIdIdForProduct,
				requestProductId,
				relatedProductForBasket,
				isQRCodeNeeded,
				pOfferCompId,
				pDefinitionSourceCode
			)
		}

		/**
		 * Returns an array of the requested size filled with nulls, for the framework to populate.
		 */
		override fun newArray(size: Int) = arrayOfNulls<ProductV4>(size)
	}
}
