package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import android.os.Parcel
import android.os.Parcelable
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid
import kotlinx.parcelize.parcelableCreator

/**
 * Object written to write product to basket
 *
 * @property sourceCode External system code
 * @property sourceActionId Identifier of the source action
 * @property effectiveActionTime Action effective time
 * @property distributorCode Code of the distributor
 * @property deviceType Distributor device type
 * @property deviceSeries Distributor device serial number
 * @property operationResourceGID Identifier of the operation resource
 * @property actionType Defines the action type
 * @property products Product data
 */

data class ProductForBasketRequestV3(
    val sourceCode: String? = null,
    val sourceActionId: String?,
    val effectiveActionTime: String? = null,
    val distributorCode: String? = null,
    val deviceType: String? = null,
    val deviceSeries: String?,
    val operationResourceGID: OperationResourceGid?,
    val actionType: String? = null,
    val products: List<Product?>?) : Parcelable {


    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents() : Int {
        return 0
    }

    /**
     * A Parcel stores values by position and holds no field names, so this write order must match
     * createFromParcel exactly. A new field has to go in at the same place in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so string fields need no presence
        // flag of their own.
        dest.writeString(sourceCode)
        dest.writeString(sourceActionId)
        dest.writeString(effectiveActionTime)
        dest.writeString(distributorCode)
        dest.writeString(deviceType)
        dest.writeString(deviceSeries)
        // A nullable nested object is preceded by an int flag. 0 means null and nothing follows,
        // and 1 means the object's own fields follow inline.
        if (operationResourceGID == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            // The nested object writes its fields inline without a length, and
            // OperationResourceGid.CREATOR reads them back at this position. If its write and read
            // disagree, every field after it is misread.
            operationResourceGID.writeToParcel(dest, flags)
        }
        // actionType comes after the GID block, so the reader has to consume the GID flag, and the
        // object when the flag is 1, before it reads this string.
        dest.writeString(actionType)
        // A null list writes only 0. An empty list writes 1 and then size 0, and it is read back
        // as an empty list, so null and empty stay distinct after the round trip.
        if(products == null) {
            dest.writeInt(0)
        }
        else {
            // presence flag, then the size, then each element with its own presence flag
            dest.writeInt(1)
            dest.writeInt(products.size)
            // Example: products = [p, null] writes 1, 2, 1, then p's fields, then 0. The reader
            // repeats the element step twice and adds p and then null.
            for (items in products) {
                if(items == null) {
                    dest.writeInt(0)
                }
                else {
                    dest.writeInt(1)
                    items.writeToParcel(dest, flags)
                }
            }
        }
    }


    /**
     * Product data
     *
     * @property tariffPrice Public tariff price
     * @property salePrice Sale price for sale item
     * @property saleItemId Identifier of the sale item
     * @property actualState Actual state of the product
     * @property clientProfileCode Code of the client profile
     * @property placeNumber Number of place
     * @property priceCode Code of the used price list
     * @property productClass Product class
     * @property productDefinitionId Identifier of the product definition
     * @property productDescription Description of product type or class
     * @property productEventEndTime End time of product event
     * @property productEventStartTime Start time of product event
     * @property productSubclass Product subclass
     * @property productType Product type
     * @property promotionCode Code of the promotion
     * @property saleableFrom Date from which the item is available
     * @property saleableTo Date to which the item is available
     * @property tariffCode Identifier of the tariff
     * @property usableFrom Date from which product is usable
     * @property additionalParameters Product parameters
     * @property productTypeDetails Detailed product type attributes
     * @property setOfServiceRestriction Restricted SPO modules for product
     * @property control Number sale item control
     * @property clientIdIdForProduct Client card or client account details for transaction to be made
     * @property isQRCodeNeeded Is QR Code needed for product?
     * @property pOfferCompId Part of POffer component id
     * @property pDefinitionSourceCode Part of definition source code
     */
    
    data class Product(
        val actualState: String? = null,
        val clientProfileCode: String? = null,
        val placeNumber: String? = null,
        val priceCode: String? = null,
        val productClass: String? = null,
        val productDefinitionId: Int? = null,
        val productDescription: String? = null,
        val productEventEndTime: String? = null,
        val productEventStartTime: String? = null,
        val productSubclass: String? = null,
        val productType: String? = null,
        val promotionCode: String? = null,
        val saleableFrom: String? = null,
        val saleableTo: String? = null,
        val saleItemId: Int? = null,
        val salePrice: Int?,
        val tariffCode: String?,
        val tariffPrice: Int? = null,
        val usableFrom: String? = null,
        val additionalParameters: List<AdditionalParameter?>? = null,
        val productTypeDetails: ProductTypeDetails? = null,
        val setOfServiceRestriction: SetOfServiceRestriction?,
        val control: String? = null,
        val clientIdIdForProduct: ClientIdIdForProduct?,
        val isQRCodeNeeded: Boolean?,
        val pOfferCompId: Int? = null,
        val pDefinitionSourceCode: String?) : Parcelable {


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
    
                // Inside apply, this is the list being filled, so element creators receive
                // this@with, which is the Parcel. The other creators outside apply can pass plain
                // this.
                override fun createFromParcel(_in: Parcel): Product = with(_in) {
                    // Kotlin evaluates named arguments in the order they are written here, not in
                    // constructor order. So each read happens at the same position as its write in
                    // writeToParcel, and moving one argument shifts every field read after it.
                    Product(
                        actualState = readString(),
                        clientProfileCode = readString(),
                        placeNumber = readString(),
                        priceCode = readString(),
                        productClass = readString(),
                        productDefinitionId = if(readInt() == 0) null else readInt(),
                        productDescription = readString(),
                        productEventEndTime = readString(),
                        productEventStartTime = readString(),
                        productSubclass = readString(),
                        productType = readString(),
                        promotionCode = readString(),
                        saleableFrom = readString(),
                        saleableTo = readString(),
                        saleItemId = if(readInt() == 0) null else readInt(),
                        salePrice = if(readInt() == 0) null else readInt(),
                        tariffCode = readString(),
                        tariffPrice = if(readInt() == 0) null else readInt(),
                        usableFrom = readString(),
                        additionalParameters = if (readInt() == 0) null else mutableListOf<AdditionalParameter?>().apply{ repeat(readInt()) {add(if (readInt() == 0) null else AdditionalParameter.CREATOR.createFromParcel(this@with))}},
                        productTypeDetails = if (readInt() == 0) null else ProductTypeDetails.CREATOR.createFromParcel(this),
                        setOfServiceRestriction = if (readInt() == 0) null else SetOfServiceRestriction.CREATOR.createFromParcel(this),
                        control = readString(),
                        clientIdIdForProduct = if (readInt() == 0) null else ClientIdIdForProduct.CREATOR.createFromParcel(this),
                        isQRCodeNeeded = if (readInt() == 0) null else readInt() != 0,
                        pOfferCompId = if(readInt() == 0) null else readInt(),
                        pDefinitionSourceCode = readString()
                    )
                }
    
                // Parcel uses this when it reads arrays of this type, and every slot starts as
                // null.
                override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
            }
        }


        override fun describeContents() : Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(actualState)
            dest.writeString(clientProfileCode)
            dest.writeString(placeNumber)
            dest.writeString(priceCode)
            dest.writeString(productClass)
            // A nullable Int is written as a flag followed by the value, so null takes one int and
            // a value takes two. The reader reads the flag in the if condition and reads the value
            // only in the else branch.
            if(productDefinitionId == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(productDefinitionId!!)
            }
            dest.writeString(productDescription)
            dest.writeString(productEventEndTime)
            dest.writeString(productEventStartTime)
            dest.writeString(productSubclass)
            dest.writeString(productType)
            dest.writeString(promotionCode)
            dest.writeString(saleableFrom)
            dest.writeString(saleableTo)
            if(saleItemId == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(saleItemId!!)
            }
            if(salePrice == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(salePrice!!)
            }
            dest.writeString(tariffCode)
            if(tariffPrice == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(tariffPrice!!)
            }
            dest.writeString(usableFrom)
            // The layout matches the products list of the request: a presence flag, then the size,
            // then a presence flag for each element before its fields.
            if(additionalParameters == null) {
                dest.writeInt(0)
            }
            else {
                dest.writeInt(1)
                // The size is written before the elements because the reader repeats the element
                // read exactly this many times.
                dest.writeInt(additionalParameters.size)
                for (additionalParameter in additionalParameters) {
                    if (additionalParameter == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        additionalParameter.writeToParcel(dest, flags)
                    }
                }
            }
            // Nested objects write their fields inline without a length prefix. A mismatch inside
            // one of them shifts every field of this Product that is read after it.
            if(productTypeDetails == null) dest.writeInt(0) else {
                dest.writeInt(1)
                productTypeDetails.writeToParcel(dest, flags)
            }
            if(setOfServiceRestriction == null) dest.writeInt(0) else {
                dest.writeInt(1)
                setOfServiceRestriction.writeToParcel(dest, flags)
            }
            dest.writeString(control)
            if(clientIdIdForProduct == null) dest.writeInt(0) else {
                dest.writeInt(1)
                clientIdIdForProduct.writeToParcel(dest, flags)
            }
            // A Boolean is written as a presence flag followed by 1 or 0. The reader maps any
            // nonzero value to true.
            if(isQRCodeNeeded == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if (isQRCodeNeeded) 1 else 0)
            }
            if(pOfferCompId == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(pOfferCompId!!)
            }
            dest.writeString(pDefinitionSourceCode)
        }



        /**
         * Product parameter
         *
         * @property parameterCode Code of product's parameter
         * @property parameterValue Value of product's parameter
         */
        
        data class AdditionalParameter(
            val parameterCode: String?,
            val parameterValue: String?) : Parcelable {


            companion object {
                /**
                 * A static CREATOR field is needed because Product.CREATOR builds each list
                 * element through AdditionalParameter.CREATOR.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<AdditionalParameter> = object : Parcelable.Creator<AdditionalParameter> {
        
                    override fun createFromParcel(_in: Parcel): AdditionalParameter = with(_in) {
                        AdditionalParameter(
                            parameterCode = readString(),
                            parameterValue = readString()
                        )
                    }
        
                    override fun newArray(size: Int): Array<AdditionalParameter?> = arrayOfNulls(size)
                }
            }


            override fun describeContents() : Int {
                return 0
            }

            /**
             * parameterCode is written before parameterValue, the same order in which the creator
             * reads them.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(parameterCode)
                dest.writeString(parameterValue)
            }

        }


        /**
         * Detailed product type attributes
         *
         * @property destinationCode Code of the destination
         * @property destinationType Type of product's journey destination
         * @property validOnLines Allowed route lines
         * @property startCode Business code for journey start
         * @property validOnRides Allowed rides
         * @property validOnTariffAreas Allowed tariff areas
         * @property validTo Valid to date time
         * @property vehicleIdentifier Identifier of the vehicle
         * @property validFrom Valid from date time
         */
        
        data class ProductTypeDetails(
            val destinationCode: String? = null,
            val destinationType: String? = null,
            val validOnLines: String? = null,
            val startCode: String? = null,
            val validOnRides: String? = null,
            val validOnTariffAreas: String? = null,
            val validTo: String? = null,
            val vehicleIdentifier: String? = null,
            val validFrom: String? = null) : Parcelable {


            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ProductTypeDetails> = object : Parcelable.Creator<ProductTypeDetails> {
        
                    override fun createFromParcel(_in: Parcel): ProductTypeDetails = with(_in) {
                        ProductTypeDetails(
                            destinationCode = readString(),
                            destinationType = readString(),
                            validOnLines = readString(),
                            startCode = readString(),
                            validOnRides = readString(),
                            validOnTariffAreas = readString(),
                            validTo = readString(),
                            vehicleIdentifier = readString(),
                            validFrom = readString()
                        )
                    }
        
                    override fun newArray(size: Int): Array<ProductTypeDetails?> = arrayOfNulls(size)
                }
            }


            override fun describeContents() : Int {
                return 0
            }

            /**
             * Every field is a string written directly, and the order must follow
             * ProductTypeDetails.CREATOR.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(destinationCode)
                dest.writeString(destinationType)
                dest.writeString(validOnLines)
                dest.writeString(startCode)
                dest.writeString(validOnRides)
                dest.writeString(validOnTariffAreas)
                dest.writeString(validTo)
                dest.writeString(vehicleIdentifier)
                dest.writeString(validFrom)
            }

        }


        /**
         * Restricted SPO modules for product
         *
         * @property serviceRestrictions List of service restrictions
         */
        
        data class SetOfServiceRestriction(
            val serviceRestrictions: List<ServiceRestriction?>?) : Parcelable {


            companion object {
                /**
                 * A static CREATOR field is needed because Product.CREATOR reads this object
                 * through SetOfServiceRestriction.CREATOR after its presence flag.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<SetOfServiceRestriction> = object : Parcelable.Creator<SetOfServiceRestriction> {
        
                    override fun createFromParcel(_in: Parcel): SetOfServiceRestriction = with(_in) {
                        SetOfServiceRestriction(
                            serviceRestrictions = if (readInt() == 0) null else mutableListOf<ServiceRestriction?>().apply{ repeat(readInt()) {add(if (readInt() == 0) null else ServiceRestriction.CREATOR.createFromParcel(this@with))}}
                        )
                    }
        
                    override fun newArray(size: Int): Array<SetOfServiceRestriction?> = arrayOfNulls(size)
                }
            }


            override fun describeContents() : Int {
                return 0
            }

            /**
             * As with the other lists, null writes only 0, while an empty list writes 1 and then
             * 0, so the two read back differently.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                if(serviceRestrictions == null) {
                    dest.writeInt(0)
                }
                else {
                    dest.writeInt(1)
                    dest.writeInt(serviceRestrictions.size)
                    for (serviceRestriction in serviceRestrictions) {
                        if (serviceRestriction == null) {
                            dest.writeInt(0)
                        } else {
                            dest.writeInt(1)
                            serviceRestriction.writeToParcel(dest, flags)
                        }
                    }
                }
            }



            /**
             * List of service restrictions
             *
             * @property service Module to which the sale products has been restricted
             * @property serviceOrder Order of module to which the sale products has been restricted
             * @property serviceType Type of module to which the sale products has been restricted
             */
            
            data class ServiceRestriction(
                val service: String?,
                val serviceOrder: Int?,
                val serviceType: String?) : Parcelable {


                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<ServiceRestriction> = object : Parcelable.Creator<ServiceRestriction> {
            
                        override fun createFromParcel(_in: Parcel): ServiceRestriction = with(_in) {
                            ServiceRestriction(
                                service = readString(),
                                serviceOrder = if(readInt() == 0) null else readInt(),
                                serviceType = readString()
                            )
                        }
            
                        override fun newArray(size: Int): Array<ServiceRestriction?> = arrayOfNulls(size)
                    }
                }


                override fun describeContents() : Int {
                    return 0
                }

                /**
                 * serviceOrder sits between the two strings in the stream, with its own presence
                 * flag. Its position must match ServiceRestriction.CREATOR.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(service)
                    // Example: serviceOrder = 3 writes 1, 3, and null writes only 0.
                    if(serviceOrder == null) dest.writeInt(0) else {
                        dest.writeInt(1)
                        dest.writeInt(serviceOrder!!)
                    }
                    dest.writeString(serviceType)
                }

            }

        }


        /**
         * Client card or client account details for transaction to be made
         *
         * @property clientIdType Type of client identifier
         * @property clientIdToken Client identifier token
         * @property clientIdIdentifier Client identifier
         * @property clientIdId Identifier of the client id
         * @property clientAccountId Identifier of the client account
         * @property cardNumber Card number
         * @property cardType Card type
         */
        
        data class ClientIdIdForProduct(
            val cardNumber: String? = null,
            val cardType: String? = null,
            val clientIdType: String?,
            val clientIdToken: String? = null,
            val clientIdIdentifier: String? = null,
            val clientIdId: Int? = null,
            val clientAccountId: Int?) : Parcelable {


            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ClientIdIdForProduct> = object : Parcelable.Creator<ClientIdIdForProduct> {
        
                    override fun createFromParcel(_in: Parcel): ClientIdIdForProduct = with(_in) {
                        ClientIdIdForProduct(
                            cardNumber = readString(),
                            cardType = readString(),
                            clientIdType = readString(),
                            clientIdToken = readString(),
                            clientIdIdentifier = readString(),
                            clientIdId = if(readInt() == 0) null else readInt(),
                            clientAccountId = if(readInt() == 0) null else readInt()
                        )
                    }
        
                    override fun newArray(size: Int): Array<ClientIdIdForProduct?> = arrayOfNulls(size)
                }
            }


            override fun describeContents() : Int {
                return 0
            }

            /**
             * clientIdId and clientAccountId are written last, each as a flag and then the value,
             * matching the last two reads in the creator.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(cardNumber)
                dest.writeString(cardType)
                dest.writeString(clientIdType)
                dest.writeString(clientIdToken)
                dest.writeString(clientIdIdentifier)
                if(clientIdId == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeInt(clientIdId!!)
                }
                if(clientAccountId == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeInt(clientAccountId!!)
                }
            }

        }

    }
    
    
    companion object {
        /**
         * The static CREATOR lets the framework rebuild this request from a Parcel, for example
         * when it is passed in an Intent or Bundle.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductForBasketRequestV3> = object : Parcelable.Creator<ProductForBasketRequestV3> {
    
            // Named arguments are evaluated top to bottom, so this list fixes the read order. It
            // must follow writeToParcel field for field, including the flag ints written before
            // the GID and the products list.
            override fun createFromParcel(_in: Parcel): ProductForBasketRequestV3 = with(_in) {
                ProductForBasketRequestV3(
                    sourceCode = readString(),
                    sourceActionId = readString(),
                    effectiveActionTime = readString(),
                    distributorCode = readString(),
                    deviceType = readString(),
                    deviceSeries = readString(),
                    operationResourceGID = if (readInt() == 0) null else parcelableCreator<OperationResourceGid>().createFromParcel(this),
                    actionType = readString(),
                    products = if (readInt() == 0) null else mutableListOf<Product?>().apply{ repeat(readInt()) {add(if (readInt() == 0) null else Product.CREATOR.createFromParcel(this@with))}}
                )
            }
    
            override fun newArray(size: Int): Array<ProductForBasketRequestV3?> = arrayOfNulls(size)
        }
    }
}
