/*
 * Wraps a paged product listing, an embedded list of ProductResourceV2 plus a Page, so it can
 * cross Android component boundaries as a Parcelable. Writing goes outer to inner: the embedded
 * list is written first, as a count and then each product, followed by the page. Reading walks the
 * same sequence through each type's CREATOR.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import android.os.Parcel
import android.os.Parcelable
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class ProductsResponseV2(
        val _embedded: Embedded,
        val page: Page,
) : Parcelable {

    /**
     * Reads Embedded before Page because writeToParcel writes them in that order.
     */
    constructor(parcel: Parcel) : this(
            Embedded.CREATOR.createFromParcel(parcel),
            Page.CREATOR.createFromParcel(parcel))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        _embedded.writeToParcel(parcel, flags)
        page.writeToParcel(parcel, flags)
    }

    data class Embedded(
            val productResourceV2List: List<ProductResourceV2>,
    ) : Parcelable {

        /**
         * Delegates to readProductList, which consumes the count and the products written by
         * writeToParcel below.
         */
        constructor(parcel: Parcel) : this(readProductList(parcel))

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Element count followed by each element written inline
            parcel.writeInt(productResourceV2List.size)
            for (product in productResourceV2List) {
                product.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Embedded> {
            override fun createFromParcel(parcel: Parcel): Embedded {
                return Embedded(parcel)
            }

            override fun newArray(size: Int): Array<Embedded?> {
                return arrayOfNulls(size)
            }

            /**
             * Reads the element count, then decodes that many products back to back. A count of 0
             * yields an empty list; a count of 2 reads two consecutive ProductResourceV2 records.
             */
            private fun readProductList(parcel: Parcel): List<ProductResourceV2> {
                val count = parcel.readInt()
                // Sized up front to the known count so the list does not regrow while filling.
                val list = ArrayList<ProductResourceV2>(count)
                var index = 0
                while (index != count) {
                    list.add(ProductResourceV2.CREATOR.createFromParcel(parcel))
                    index++
                }
                return list
            }
        }
    }

    /**
     * Android uses this CREATOR to rebuild the top-level response and arrays of it.
     */
    companion object CREATOR : Parcelable.Creator<ProductsResponseV2> {
        override fun createFromParcel(parcel: Parcel): ProductsResponseV2 {
            return ProductsResponseV2(parcel)
        }

        override fun newArray(size: Int): Array<ProductsResponseV2?> {
            return arrayOfNulls(size)
        }
    }
}
