/*
 * Holds the response model for a paged list of passenger trips. Gson fills it from JSON through
 * SerializedName, imported here as FieldKey, and Android moves it between components as a
 * Parcelable. Every Parcelable type in the file writes its fields in writeToParcel and rebuilds
 * them in its CREATOR's createFromParcel. Because a Parcel is a flat stream with no field names,
 * the two sides must read and write in exactly the same order. Nullable numbers, booleans and
 * nested objects get an int presence flag (0 for null, 1 otherwise), strings use writeString's own
 * null handling, and lists add a flag, a count and usually a flag per element. Parents hand the
 * same parcel to their children's writeToParcel and CREATOR, so one call on the root writes the
 * whole tree of trips, costs, products and validations depth-first.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Root of the response: the "_embedded" trip list, the "_links" set and the "page" data. Each is
 * nullable, so a JSON body that leaves out any of these keys still parses. The package segment
 * `val` is in backticks because val is a Kotlin keyword.
 */
data class TripOfPassengerResponseV1(
    @field:FieldKey("_embedded")
    val embedded: Embedded?,
    @field:FieldKey("_links")
    val links: Links?,
    @field:FieldKey("page")
    val page: Page?
) : Parcelable {
    /**
     * Returns 0, so no CONTENTS_FILE_DESCRIPTOR flag is reported for this object; the nested types
     * below do the same.
     */
    override fun describeContents() = 0

    /**
     * Writes the three children in declaration order (embedded, links, page), each behind a
     * presence flag. The CREATOR at the end of the file reads them in the same order, so
     * reordering either side shifts every later read onto the wrong data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // parcel.run makes the Parcel the receiver, so the bare writeInt calls go to it and `this`
        // in the child calls is the same parcel.
        parcel.run {

            // A null child writes only the 0 flag and no body. For example, embedded=null with
            // links and page present gives 0, then 1 and the Links record, then 1 and the Page
            // record.
            embedded.let {
                if(it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // The caller's flags are passed on unchanged, so nested records are written
                    // under the same write flags as the root.
                    it.writeToParcel(this, flags)
                }
            }
            links.let {
                if(it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
            page.let {
                if(it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // Page comes from the common package. Its writeToParcel must stay in step with
                    // the Page.CREATOR call in the root createFromParcel.
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    /**
     * Wrapper for the "_embedded" JSON object. Its only content is the trip list under the key
     * "sPOTripOfPassengerGETList", and both the list and its entries are nullable.
     */
    data class Embedded(
        @field:FieldKey("sPOTripOfPassengerGETList")
        val sPOTripOfPassengerGETList: List<SPOTripOfPassengerGET?>?
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Writes the list as a flag, an element count, then a flag and a body for each element.
         * Both a missing list and null entries inside a present list survive the round trip
         * unchanged.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {

            parcel.run {

                // Here `it` is the whole list. A null list writes a lone 0 and nothing else, so
                // the reader must not expect a count after it.
                sPOTripOfPassengerGETList.let {
                    if(it == null) {
                        writeInt(0)
                    } else {

                        writeInt(1)
                        // The count goes before the elements so the reader knows how many element
                        // records to consume. A list [tripA, null] becomes 1, 2, 1, tripA's
                        // record, 0.
                        writeInt(it.size)
                        it.forEach {

                            // The inner let rebinds `it` to the current element, so the null test
                            // here is per entry, not for the list.
                            it.let {
                                if(it == null) {
                                    writeInt(0)
                                } else {
                                    writeInt(1)
                                    // Each trip writes its full record inline, right after its 1
                                    // flag, before the next element's flag.
                                    it.writeToParcel(this, flags)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * One passenger trip as the server returns it: numeric ids, date-time values kept as raw
         * strings, the cost breakdown, validated products and validation events. Every field is
         * nullable, so Gson can leave out any key. paymentType is a var that can be reassigned
         * after parsing, which also changes this data class's equals and hashCode.
         */
        data class SPOTripOfPassengerGET(
            @field:FieldKey("clientAccountId")
            val clientAccountId: Int?,
            @field:FieldKey("closingDateTime")
            val closingDateTime: String?,
            @field:FieldKey("costOfTrip")
            val costOfTrip: List<CostOfTrip?>?,
            @field:FieldKey("endDateTime")
            val endDateTime: String?,
            @field:FieldKey("groupMemberCode")
            val groupMemberCode: String?,
            @field:FieldKey("groupName")
            val groupName: String?,
            @field:FieldKey("lastModified")
            val lastModified: String?,
            @field:FieldKey("measureUnitType")
            val measureUnitType: String?,
            @field:FieldKey("offerOfCompany")
            val offerOfCompany: Int?,
            @field:FieldKey("paymentTransactionId")
            val paymentTransactionId: Int?,
            @field:FieldKey("sequenceType")
            val sequenceType: String?,
            @field:FieldKey("startDateTime")
            val startDateTime: String?,
            @field:FieldKey("tprofileCode")
            val tprofileCode: String?,
            @field:FieldKey("tripId")
            val tripId: Int?,
            @field:FieldKey("tripStatus")
            val tripStatus: String?,
            @field:FieldKey("validatedProducts")
            val validatedProducts: List<ValidatedProduct?>?,
            @field:FieldKey("validations")
            val validations: List<Validation?>?,
            @field:FieldKey("aticketActivationTime")
            val aticketActivationTime: String?,
            @field:FieldKey("paymentType")
            var paymentType: String?,
            @field:FieldKey("blockedAmount")
            val blockedAmount: Int?,
            @field:FieldKey("saleChannel")
            val saleChannel: String?
        ) : Parcelable {
            // Returns 0, so no file-descriptor flag is reported for this object.
            override fun describeContents() = 0

            // Writes every field in declaration order, each in its type's encoding: Int? as flag
            // plus value, String? through writeString, and lists as flag, count and per-element
            // flag. The companion CREATOR further down mirrors this sequence one call at a time.
            override fun writeToParcel(parcel: Parcel, flags: Int) {

                parcel.run {

                    // Int? pattern: null writes a single 0, and a value writes 1 then the value.
                    // clientAccountId=42 gives 1, 42, while null gives just 0. The reader's
                    // readInt()==0 test decides whether a second int follows.
                    clientAccountId.let {
                        if(it == null) {
                            writeInt(0)
                        } else {
                            writeInt(1)
                            writeInt(it)
                        }
                    }
                    // writeString takes null and records it itself, so strings need no presence
                    // flag; readString on the reading side returns the same null.
                    writeString(closingDateTime)
                    // Same list layout as in Embedded. A null list writes 0. Otherwise it writes
                    // 1, the size, and for each entry 0, or 1 followed by a CostOfTrip record.
                    costOfTrip.let {
                        if(it == null) {
                            writeInt(0)
                        } else {

                            writeInt(1)
                            writeInt(it.size)
                            it.forEach {

                                it.let {
                                    if(it == null) {
                                        writeInt(0)
                                    } else {
                                        writeInt(1)
                                        // Hands the parcel to CostOfTrip, which writes its eleven
                                        // fields before control returns here for the next entry.
                                        it.writeToParcel(this, flags)
                                    }
                                }
                            }
                        }
                    }
                    // The five strings from endDateTime to measureUnitType need no flags. They are
                    // read back as five consecutive readString calls.
                    writeString(endDateTime)
                    writeString(groupMemberCode)
                    writeString(groupName)
                    writeString(lastModified)
                    writeString(measureUnitType)
                    // offerOfCompany, paymentTransactionId and tripId below use the flagged Int?
                    // pattern. A present value of 0 writes 1, 0, so it stays distinct from null,
                    // which writes a lone 0.
                    offerOfCompany.let {
                        if(it == null) {
                            writeInt(0)
                        } else {
                            writeInt(1)
                            writeInt(it)
                        }
                    }
                    paymentTransactionId.let {
                        if(it == null) {
                            writeInt(0)
                        } else {
                            writeInt(1)
                            writeInt(it)
                        }
                    }
                    writeString(sequenceType)
                    writeString(startDateTime)
                    writeString(tprofileCode)
                    tripId.let {
                        if(it == null) {
                            writeInt(0)
                        } else {
                            writeInt(1)
                            writeInt(it)
                        }
                    }
                    writeString(tripStatus)
                    // validatedProducts and validations use the same flag, count and per-element
                    // flag layout as costOfTrip. Their entries are read back by
                    // ValidatedProduct.CREATOR and Validation.CREATOR.
                    validatedProducts.let {
                        if(it == null) {
                            writeInt(0)
                        } else {

                            writeInt(1)
                            writeInt(it.size)
                            it.forEach {

                                it.let {
                                    if(it == null) {
                                        writeInt(0)
                                    } else {
                                        writeInt(1)
                                        it.writeToParcel(this, flags)
                                    }
                                }
                            }
                        }
                    }
                    validations.let {
                        if(it == null) {
                            writeInt(0)
                        } else {

                            writeInt(1)
                            writeInt(it.size)
                            it.forEach {

                                it.let {
                                    if(it == null) {
                                        writeInt(0)
                                    } else {
                                        writeInt(1)
                                        it.writeToParcel(this, flags)
                                    }
                                }
                            }
                        }
                    }
                    // aticketActivationTime, paymentType, blockedAmount and saleChannel are the
                    // last fields both here and in the CREATOR. A new field must take the same
                    // position on both sides.
                    writeString(aticketActivationTime)
                    writeString(paymentType)
                    blockedAmount.let {
                        if(it == null) {
                            writeInt(0)
                        } else {
                            writeInt(1)
                            writeInt(it)
                        }
                    }
                    writeString(saleChannel)
                }
            }

            // One entry of a trip's cost calculation. The amounts, values and validation ids are
            // plain Int? values, with no unit or scale set anywhere in this code.
            // isClosingCalculation marks a closing entry, and the nested ContractForValidation
            // names the contract it refers to.
            data class CostOfTrip(
                @field:FieldKey("amount")
                val amount: Int?,
                @field:FieldKey("calculationOrder")
                val calculationOrder: Int?,
                @field:FieldKey("contractForValidation")
                val contractForValidation: ContractForValidation?,
                @field:FieldKey("differenceAmount")
                val differenceAmount: Int?,
                @field:FieldKey("differenceValue")
                val differenceValue: Int?,
                @field:FieldKey("endValidationId")
                val endValidationId: Int?,
                @field:FieldKey("isClosingCalculation")
                val isClosingCalculation: Boolean?,
                @field:FieldKey("sourceAmount")
                val sourceAmount: Int?,
                @field:FieldKey("startValidationId")
                val startValidationId: Int?,
                @field:FieldKey("tariffZoneName")
                val tariffZoneName: String?,
                @field:FieldKey("value")
                val value: Int?
            ) : Parcelable {
                override fun describeContents() = 0

                /**
                 * Writes eleven fields in declaration order. All except tariffZoneName and the
                 * nested contract are Int? or Boolean? values behind a presence flag.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {

                    parcel.run {

                        // With amount=250 and calculationOrder=null, the stream starts 1, 250, 0.
                        // The next int read is then contractForValidation's flag.
                        amount.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        calculationOrder.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        // A nested object follows the same scheme: the flag, then the child's own
                        // record, which ContractForValidation.CREATOR reads back.
                        contractForValidation.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                it.writeToParcel(this, flags)
                            }
                        }
                        differenceAmount.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        differenceValue.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        endValidationId.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        // A Boolean? takes two ints when present: flag 1, then 1 for true or 0 for
                        // false. true gives 1, 1, false gives 1, 0, and null gives a lone 0.
                        isClosingCalculation.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(if(it) 1 else 0)
                            }
                        }
                        sourceAmount.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        startValidationId.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        // tariffZoneName is the only string in this record, so it alone skips the
                        // presence flag.
                        writeString(tariffZoneName)
                        value.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                    }
                }

                /**
                 * Contract reference inside a cost entry: contractClass and contractType as
                 * strings, plus three Int? identifiers, all optional.
                 */
                data class ContractForValidation(
                    @field:FieldKey("contractClass")
                    val contractClass: String?,
                    @field:FieldKey("contractId")
                    val contractId: Int?,
                    @field:FieldKey("contractType")
                    val contractType: String?,
                    @field:FieldKey("saleItemId")
                    val saleItemId: Int?,
                    @field:FieldKey("siCompanyId")
                    val siCompanyId: Int?
                ) : Parcelable {
                    /**
                     * Returns 0, so no file-descriptor flag is reported for this object.
                     */
                    override fun describeContents() = 0

                    /**
                     * Order is contractClass, contractId, contractType, saleItemId, siCompanyId.
                     * Strings and flagged ints alternate, so one read out of place misaligns every
                     * read after it.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {

                        parcel.run {

                            writeString(contractClass)
                            contractId.let {
                                if(it == null) {
                                    writeInt(0)
                                } else {
                                    writeInt(1)
                                    writeInt(it)
                                }
                            }
                            writeString(contractType)
                            saleItemId.let {
                                if(it == null) {
                                    writeInt(0)
                                } else {
                                    writeInt(1)
                                    writeInt(it)
                                }
                            }
                            siCompanyId.let {
                                if(it == null) {
                                    writeInt(0)
                                } else {
                                    writeInt(1)
                                    writeInt(it)
                                }
                            }
                        }
                    }

                    /**
                     * Naming the companion object CREATOR makes Kotlin emit a static field of that
                     * name. That static CREATOR field is where Android's Parcelable machinery
                     * looks for the factory.
                     */
                    companion object CREATOR : Parcelable.Creator<ContractForValidation> {
                        /**
                         * Each readInt()==0 consumes the flag. The second readInt runs only when
                         * the flag is nonzero, because if-else evaluates one branch. Named
                         * arguments are evaluated in source order, and that order matches the
                         * write order.
                         */
                        override fun createFromParcel(parcel: Parcel) = parcel.run {

                            ContractForValidation(
                                contractClass = readString(),
                                contractId = if(readInt() == 0) null else readInt(),
                                contractType = readString(),
                                saleItemId = if(readInt() == 0) null else readInt(),
                                siCompanyId = if(readInt() == 0) null else readInt()
                            )
                        }

                        /**
                         * Returns an array of the requested size filled with nulls, the typed
                         * array that Parcelable.Creator.newArray must supply.
                         */
                        override fun newArray(size: Int) = arrayOfNulls<ContractForValidation>(size)
                    }
                }

                /**
                 * Factory for CostOfTrip. It reads the eleven fields in the order
                 * CostOfTrip.writeToParcel wrote them.
                 */
                companion object CREATOR : Parcelable.Creator<CostOfTrip> {
                    /**
                     * Any nonzero second int becomes true for isClosingCalculation. The contract
                     * branch passes the same parcel to ContractForValidation.CREATOR, which moves
                     * the read position past the whole contract record before differenceAmount is
                     * read.
                     */
                    override fun createFromParcel(parcel: Parcel) = parcel.run {

                        CostOfTrip(
                            amount = if(readInt() == 0) null else readInt(),
                            calculationOrder = if(readInt() == 0) null else readInt(),
                            contractForValidation = if(readInt() == 0) null else ContractForValidation.CREATOR.createFromParcel(this),
                            differenceAmount = if(readInt() == 0) null else readInt(),
                            differenceValue = if(readInt() == 0) null else readInt(),
                            endValidationId = if(readInt() == 0) null else readInt(),
                            isClosingCalculation = if(readInt() == 0) null else readInt() != 0,
                            sourceAmount = if(readInt() == 0) null else readInt(),
                            startValidationId = if(readInt() == 0) null else readInt(),
                            tariffZoneName = readString(),
                            value = if(readInt() == 0) null else readInt()
                        )
                    }

                    /**
                     * Returns a null-filled CostOfTrip array of the given size.
                     */
                    override fun newArray(size: Int) = arrayOfNulls<CostOfTrip>(size)
                }
            }

            // Link holder nested inside the trip type, parsed by Gson only. Unlike the top-level
            // Links, it implements no Parcelable methods. Inside SPOTripOfPassengerGET, the simple
            // name Links refers to this class, not to the outer one.
            data class Links(
                @field:FieldKey("additionalProp1")
                val additionalProp1: AdditionalProp1?,
                @field:FieldKey("additionalProp2")
                val additionalProp2: AdditionalProp2?,
                @field:FieldKey("additionalProp3")
                val additionalProp3: AdditionalProp3?
            ) {
                /**
                 * One link object's attributes: href and rel, a nullable templated flag, and
                 * descriptive strings. Every attribute is optional.
                 */
                data class AdditionalProp1(
                    @field:FieldKey("deprecation")
                    val deprecation: String?,
                    @field:FieldKey("href")
                    val href: String?,
                    @field:FieldKey("hreflang")
                    val hreflang: String?,
                    @field:FieldKey("name")
                    val name: String?,
                    @field:FieldKey("profile")
                    val profile: String?,
                    @field:FieldKey("rel")
                    val rel: String?,
                    @field:FieldKey("templated")
                    val templated: Boolean?,
                    @field:FieldKey("title")
                    val title: String?,
                    @field:FieldKey("type")
                    val type: String?
                )

                /**
                 * Same nine attributes as AdditionalProp1, as a separate type bound to the
                 * "additionalProp2" key.
                 */
                data class AdditionalProp2(
                    @field:FieldKey("deprecation")
                    val deprecation: String?,
                    @field:FieldKey("href")
                    val href: String?,
                    @field:FieldKey("hreflang")
                    val hreflang: String?,
                    @field:FieldKey("name")
                    val name: String?,
                    @field:FieldKey("profile")
                    val profile: String?,
                    @field:FieldKey("rel")
                    val rel: String?,
                    @field:FieldKey("templated")
                    val templated: Boolean?,
                    @field:FieldKey("title")
                    val title: String?,
                    @field:FieldKey("type")
                    val type: String?
                )

                /**
                 * Same nine attributes again, bound to the "additionalProp3" key.
                 */
                data class AdditionalProp3(
                    @field:FieldKey("deprecation")
                    val deprecation: String?,
                    @field:FieldKey("href")
                    val href: String?,
                    @field:FieldKey("hreflang")
                    val hreflang: String?,
                    @field:FieldKey("name")
                    val name: String?,
                    @field:FieldKey("profile")
                    val profile: String?,
                    @field:FieldKey("rel")
                    val rel: String?,
                    @field:FieldKey("templated")
                    val templated: Boolean?,
                    @field:FieldKey("title")
                    val title: String?,
                    @field:FieldKey("type")
                    val type: String?
                )
            }

            // A product validated during the trip, identified by the codedPGID and pgid strings
            // and productDefinitionId. salePrice is an Int? with no unit given in this code.
            data class ValidatedProduct(
                @field:FieldKey("codedPGID")
                val codedPGID: String?,
                @field:FieldKey("pgid")
                val pgid: String?,
                @field:FieldKey("productDefinitionId")
                val productDefinitionId: Int?,
                @field:FieldKey("productDescription")
                val productDescription: String?,
                @field:FieldKey("salePrice")
                val salePrice: Int?
            ) : Parcelable {
                override fun describeContents() = 0

                /**
                 * Order is codedPGID, pgid, productDefinitionId, productDescription, salePrice.
                 * With productDefinitionId=7 and salePrice=null, the writes are two strings, then
                 * 1, 7, the description string, and a final 0.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {

                    parcel.run {

                        writeString(codedPGID)
                        writeString(pgid)
                        productDefinitionId.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        writeString(productDescription)
                        salePrice.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                    }
                }

                /**
                 * Factory for ValidatedProduct. It reads the five fields in the order
                 * writeToParcel wrote them.
                 */
                companion object CREATOR : Parcelable.Creator<ValidatedProduct> {
                    override fun createFromParcel(parcel: Parcel) = parcel.run {

                        ValidatedProduct(
                            codedPGID = readString(),
                            pgid = readString(),
                            productDefinitionId = if(readInt() == 0) null else readInt(),
                            productDescription = readString(),
                            salePrice = if(readInt() == 0) null else readInt()
                        )
                    }

                    /**
                     * Returns a null-filled ValidatedProduct array of the given size.
                     */
                    override fun newArray(size: Int) = arrayOfNulls<ValidatedProduct>(size)
                }
            }

            // One validation event within a trip. It holds ids for the line, ride, stop, vehicle,
            // company and operator, the event date as text, optional coordinates, the client id
            // and device used, and free-form additional parameters. paymentType, stopTariffTime
            // and stopCode are vars that may change after parsing.
            data class Validation(
                @field:FieldKey("additionalParameters")
                val additionalParameters: List<AdditionalParameters>?,
                @field:FieldKey("validationId")
                val validationId: Int?,
                @field:FieldKey("ciValidationId")
                val ciValidationId: Int?,
                @field:FieldKey("clientIdForValidation")
                val clientIdForValidation: ClientIdForValidation?,
                @field:FieldKey("deviceForValidation")
                val deviceForValidation: DeviceForValidation?,
                @field:FieldKey("eventDate")
                val eventDate: String?,
                @field:FieldKey("latitude")
                val latitude: Double?,
                @field:FieldKey("lineCode")
                val lineCode: String?,
                @field:FieldKey("lineId")
                val lineId: Int?,
                @field:FieldKey("longitude")
                val longitude: Double?,
                @field:FieldKey("measureValueUnit")
                val measureValueUnit: String?,
                @field:FieldKey("mediaType")
                val mediaType: String?,
                @field:FieldKey("operationCounter")
                val operationCounter: Int?,
                @field:FieldKey("rideCode")
                val rideCode: String?,
                @field:FieldKey("rideDepartureHour")
                val rideDepartureHour: Int?,
                @field:FieldKey("rideDepartureMinutes")
                val rideDepartureMinutes: Int?,
                @field:FieldKey("rideId")
                val rideId: Int?,
                @field:FieldKey("saleTransactionId")
                val saleTransactionId: Int?,
                @field:FieldKey("stopDescription")
                val stopDescription: String?,
                @field:FieldKey("stopId")
                val stopId: Int?,
                @field:FieldKey("transactionUniqueIdentifier")
                val transactionUniqueIdentifier: String?,
                @field:FieldKey("transportMeanCode")
                val transportMeanCode: String?,
                @field:FieldKey("userProfile")
                val userProfile: String?,
                @field:FieldKey("valCompanyId")
                val valCompanyId: Int?,
                @field:FieldKey("valForStop")
                val valForStop: Int?,
                @field:FieldKey("valOperatorId")
                val valOperatorId: Int?,
                @field:FieldKey("validationStatus")
                val validationStatus: String?,
                @field:FieldKey("validationType")
                val validationType: String?,
                @field:FieldKey("vehicleCode")
                val vehicleCode: String?,
                @field:FieldKey("vehicleId")
                val vehicleId: Int?,
                @field:FieldKey("platformNumber")
                val platformNumber: Int?,
                @field:FieldKey("paymentType")
                var paymentType: String?,
                @field:FieldKey("stopTariffTime")
                var stopTariffTime: String?,
                @field:FieldKey("stopCode")
                var stopCode: String?
            ) : Parcelable {
                // Returns 0, so no file-descriptor flag is reported for this object.
                override fun describeContents() = 0

                // Writes all fields in declaration order with the file's usual encodings, plus
                // writeDouble for the coordinates. The Validation CREATOR reads the same sequence.
                override fun writeToParcel(parcel: Parcel, flags: Int) {

                    parcel.run {

                        // additionalParameters is a List of non-null AdditionalParameters, so
                        // unlike the other lists no per-element flag is written: just flag, size
                        // and bare records. The CREATOR reads it the same way, so element flags
                        // must be added or removed on both sides together.
                        additionalParameters.let {
                            if(it == null) {
                                writeInt(0)
                            } else {

                                writeInt(1)
                                writeInt(it.size)
                                it.forEach { it.writeToParcel(this, flags) }
                            }
                        }
                        validationId.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        ciValidationId.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        // Nested client and device records each sit behind a flag and are read
                        // back by their own CREATORs.
                        clientIdForValidation.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                it.writeToParcel(this, flags)
                            }
                        }
                        deviceForValidation.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                it.writeToParcel(this, flags)
                            }
                        }
                        writeString(eventDate)
                        // Doubles use writeDouble after the flag. latitude=52.2 writes int 1 then
                        // double 52.2, null writes only int 0, and the reader calls readDouble
                        // only in the first case.
                        latitude.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeDouble(it)
                            }
                        }
                        writeString(lineCode)
                        lineId.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        longitude.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeDouble(it)
                            }
                        }
                        writeString(measureValueUnit)
                        writeString(mediaType)
                        operationCounter.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        writeString(rideCode)
                        // rideDepartureHour and rideDepartureMinutes are separate Int? values,
                        // each with its own flag, so one can be null while the other is set.
                        rideDepartureHour.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        rideDepartureMinutes.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        rideId.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        saleTransactionId.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        writeString(stopDescription)
                        stopId.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        // transactionUniqueIdentifier, transportMeanCode and userProfile are plain
                        // strings. They are read back by three consecutive readString calls.
                        writeString(transactionUniqueIdentifier)
                        writeString(transportMeanCode)
                        writeString(userProfile)
                        valCompanyId.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        valForStop.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        valOperatorId.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        writeString(validationStatus)
                        writeString(validationType)
                        writeString(vehicleCode)
                        vehicleId.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        platformNumber.let {
                            if(it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        // The three mutable fields come last. The CREATOR reads them last too, so
                        // values assigned after parsing are written at the end of the record.
                        writeString(paymentType)
                        writeString(stopTariffTime)
                        writeString(stopCode)
                    }
                }

                // Code-value pair attached to a validation. parameterCode is declared non-null,
                // while parameterValue may be null.
                data class AdditionalParameters(
                    @field:FieldKey("parameterCode")
                    val parameterCode: String,
                    @field:FieldKey("parameterValue")
                    val parameterValue: String?
                ) : Parcelable {
                    override fun describeContents() = 0

                    /**
                     * Writes the two strings with no flags, since writeString records null itself.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {

                        parcel.run {

                            writeString(parameterCode)
                            writeString(parameterValue)
                        }
                    }

                    companion object CREATOR : Parcelable.Creator<AdditionalParameters> {
                        /**
                         * The !! turns a null string in the parameterCode slot into a
                         * NullPointerException instead of a null value. The read of parameterValue
                         * that follows accepts null.
                         */
                        override fun createFromParcel(parcel: Parcel) = parcel.run {

                            AdditionalParameters(
                                parameterCode = readString()!!,
                                parameterValue = readString()
                            )
                        }

                        /**
                         * Returns a null-filled AdditionalParameters array of the given size.
                         */
                        override fun newArray(size: Int) = arrayOfNulls<AdditionalParameters>(size)
                    }
                }

                // Client identifier used for a validation: card number and type, a numeric
                // clientIdId, and identifier, token and type strings. All are optional.
                data class ClientIdForValidation(
                    @field:FieldKey("cardNumber")
                    val cardNumber: String?,
                    @field:FieldKey("cardType")
                    val cardType: String?,
                    @field:FieldKey("clientIdId")
                    val clientIdId: Int?,
                    @field:FieldKey("clientIdIdentifier")
                    val clientIdIdentifier: String?,
                    @field:FieldKey("clientIdToken")
                    val clientIdToken: String?,
                    @field:FieldKey("clientIdType")
                    val clientIdType: String?
                ) : Parcelable {
                    override fun describeContents() = 0

                    /**
                     * Order is cardNumber, cardType, clientIdId, clientIdIdentifier,
                     * clientIdToken, clientIdType. Only clientIdId needs a flag.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {

                        parcel.run {

                            writeString(cardNumber)
                            writeString(cardType)
                            // Compact form of the Int? pattern. For a value, the lambda first
                            // writes 1, then returns the value for the outer writeInt, so 17
                            // becomes 1, 17. For null it returns 0, and the outer call writes the
                            // lone 0. The resulting int sequence is the same as the explicit
                            // if/else form, which the CREATOR relies on.
                            writeInt(clientIdId.let {
                                if(it == null) 0 else {
                                    writeInt(1)
                                    it
                                }
                            })
                            writeString(clientIdIdentifier)
                            writeString(clientIdToken)
                            writeString(clientIdType)
                        }
                    }

                    /**
                     * Factory for ClientIdForValidation. Its readInt()==0 test on clientIdId
                     * matches the 0, or 1 and value, written above.
                     */
                    companion object CREATOR : Parcelable.Creator<ClientIdForValidation> {
                        override fun createFromParcel(parcel: Parcel) = parcel.run {

                            ClientIdForValidation(
                                cardNumber = readString(),
                                cardType = readString(),
                                clientIdId = if(readInt() == 0) null else readInt(),
                                clientIdIdentifier = readString(),
                                clientIdToken = readString(),
                                clientIdType = readString()
                            )
                        }

                        /**
                         * Returns a null-filled ClientIdForValidation array of the given size.
                         */
                        override fun newArray(size: Int) = arrayOfNulls<ClientIdForValidation>(size)
                    }
                }

                // Device used for a validation, described by four optional strings.
                data class DeviceForValidation(
                    @field:FieldKey("deviceIdentifier")
                    val deviceIdentifier: String?,
                    @field:FieldKey("deviceSeries")
                    val deviceSeries: String?,
                    @field:FieldKey("deviceType")
                    val deviceType: String?,
                    @field:FieldKey("deviceTypeName")
                    val deviceTypeName: String?
                ) : Parcelable {
                    override fun describeContents() = 0

                    /**
                     * The record is just four string slots, read back by four readString calls in
                     * the same order.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {

                        parcel.run {

                            writeString(deviceIdentifier)
                            writeString(deviceSeries)
                            writeString(deviceType)
                            writeString(deviceTypeName)
                        }
                    }

                    /**
                     * Factory for DeviceForValidation, reading the four strings in write order.
                     */
                    companion object CREATOR : Parcelable.Creator<DeviceForValidation> {
                        override fun createFromParcel(parcel: Parcel) = parcel.run {

                            DeviceForValidation(
                                deviceIdentifier = readString(),
                                deviceSeries = readString(),
                                deviceType = readString(),
                                deviceTypeName = readString()
                            )
                        }

                        override fun newArray(size: Int) = arrayOfNulls<DeviceForValidation>(size)
                    }
                }

                // Factory for Validation. It reads every field in the order
                // Validation.writeToParcel wrote them.
                companion object CREATOR : Parcelable.Creator<Validation> {
                    /**
                     * For additionalParameters it reads the flag, then a size, then exactly that
                     * many AdditionalParameters records with no per-element flag. The size comes
                     * from the parcel, and the ArrayList constructor uses it as initial capacity,
                     * so a negative count would throw IllegalArgumentException.
                     */
                    override fun createFromParcel(parcel: Parcel) = parcel.run {

                        Validation(
                            additionalParameters = if(readInt() == 0) null else {
                                val size = readInt()
                                val dst = ArrayList<AdditionalParameters>(size)
                                repeat(size) {
                                    dst.add(AdditionalParameters.CREATOR.createFromParcel(this))
                                }
                                dst
                            },
                            validationId = if(readInt() == 0) null else readInt(),
                            ciValidationId = if(readInt() == 0) null else readInt(),
                            clientIdForValidation = if(readInt() == 0) null else ClientIdForValidation.CREATOR.createFromParcel(this),
                            deviceForValidation = if(readInt() == 0) null else DeviceForValidation.CREATOR.createFromParcel(this),
                            eventDate = readString(),
                            latitude = if(readInt() == 0) null else readDouble(),
                            lineCode = readString(),
                            lineId = if(readInt() == 0) null else readInt(),
                            longitude = if(readInt() == 0) null else readDouble(),
                            measureValueUnit = readString(),
                            mediaType = readString(),
                            operationCounter = if(readInt() == 0) null else readInt(),
                            rideCode = readString(),
                            rideDepartureHour = if(readInt() == 0) null else readInt(),
                            rideDepartureMinutes = if(readInt() == 0) null else readInt(),
                            rideId = if(readInt() == 0) null else readInt(),
                            saleTransactionId = if(readInt() == 0) null else readInt(),
                            stopDescription = readString(),
                            stopId = if(readInt() == 0) null else readInt(),
                            transactionUniqueIdentifier = readString(),
                            transportMeanCode = readString(),
                            userProfile = readString(),
                            valCompanyId = if(readInt() == 0) null else readInt(),
                            valForStop = if(readInt() == 0) null else readInt(),
                            valOperatorId = if(readInt() == 0) null else readInt(),
                            validationStatus = readString(),
                            validationType = readString(),
                            vehicleCode = readString(),
                            vehicleId = if(readInt() == 0) null else readInt(),
                            platformNumber = if(readInt() == 0) null else readInt(),
                            paymentType = readString(),
                            stopTariffTime = readString(),
                            stopCode = readString()
                        )
                    }

                    /**
                     * Returns a null-filled Validation array of the given size.
                     */
                    override fun newArray(size: Int) = arrayOfNulls<Validation>(size)
                }
            }

            // Factory for SPOTripOfPassengerGET. It mirrors that class's writeToParcel field by
            // field.
            companion object CREATOR : Parcelable.Creator<SPOTripOfPassengerGET> {
                /**
                 * Each list is rebuilt as an ArrayList sized by the stored count. Each element's
                 * flag decides between null and a full record, so a cost list [c1, null, c2] comes
                 * back with the null in the same position. paymentType is read near the end, where
                 * it was written.
                 */
                override fun createFromParcel(parcel: Parcel) = parcel.run {

                    SPOTripOfPassengerGET(
                        clientAccountId = if(readInt() == 0) null else readInt(),
                        closingDateTime = readString(),
                        costOfTrip = if(readInt() == 0) null else {
                            val size = readInt()
                            val dst = ArrayList<CostOfTrip?>(size)
                            repeat(size) {
                                dst.add(if(readInt() == 0) null else CostOfTrip.CREATOR.createFromParcel(this))
                            }
                            dst
                        },
                        endDateTime = readString(),
                        groupMemberCode = readString(),
                        groupName = readString(),
                        lastModified = readString(),
                        measureUnitType = readString(),
                        offerOfCompany = if(readInt() == 0) null else readInt(),
                        paymentTransactionId = if(readInt() == 0) null else readInt(),
                        sequenceType = readString(),
                        startDateTime = readString(),
                        tprofileCode = readString(),
                        tripId = if(readInt() == 0) null else readInt(),
                        tripStatus = readString(),
                        validatedProducts = if(readInt() == 0) null else {
                            val size = readInt()
                            val dst = ArrayList<ValidatedProduct?>(size)
                            repeat(size) {
                                dst.add(if(readInt() == 0) null else ValidatedProduct.CREATOR.createFromParcel(this))
                            }
                            dst
                        },
                        validations = if(readInt() == 0) null else {
                            val size = readInt()
                            val dst = ArrayList<Validation?>(size)
                            repeat(size) {
                                dst.add(if(readInt() == 0) null else Validation.CREATOR.createFromParcel(this))
                            }
                            dst
                        },
                        aticketActivationTime = readString(),
                        paymentType = readString(),
                        blockedAmount = if(readInt() == 0) null else readInt(),
                        saleChannel = readString()
                    )
                }

                /**
                 * Returns a null-filled SPOTripOfPassengerGET array of the given size.
                 */
                override fun newArray(size: Int) = arrayOfNulls<SPOTripOfPassengerGET>(size)
            }
        }

        /**
         * Factory for Embedded. It reads the list flag, then the count and the flagged trip
         * records.
         */
        companion object CREATOR : Parcelable.Creator<Embedded> {
            /**
             * The outer `it` is the list flag and the inner `it` is each element's flag. this@run
             * is the Parcel receiver, the same object that a bare `this` would refer to inside
             * these let blocks.
             */
            override fun createFromParcel(parcel: Parcel) = parcel.run {

                Embedded(
                    sPOTripOfPassengerGETList = readInt().let {
                        if(it == 0) null else {

                            val count = readInt()
                            val dst = ArrayList<SPOTripOfPassengerGET?>(count)

                            repeat(count) {
                                dst.add(readInt().let {
                                    if(it == 0) null else {
                                        SPOTripOfPassengerGET.CREATOR.createFromParcel(this@run)
                                    }
                                })
                            }

                            dst
                        }
                    }
                )
            }

            /**
             * Returns a null-filled Embedded array of the given size.
             */
            override fun newArray(size: Int) = arrayOfNulls<Embedded>(size)
        }
    }

    /**
     * The "_links" object of the response, with three optional link entries. Unlike the Links
     * nested in the trip type, this one is Parcelable.
     */
    data class Links(
        @field:FieldKey("additionalProp1")
        val additionalProp1: AdditionalProp1?,
        @field:FieldKey("additionalProp2")
        val additionalProp2: AdditionalProp2?,
        @field:FieldKey("additionalProp3")
        val additionalProp3: AdditionalProp3?
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Writes the three entries in order, each as a flag followed by the entry's own record
         * when present.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {

            parcel.run {

                additionalProp1.let {
                    if(it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        it.writeToParcel(this, flags)
                    }
                }
                additionalProp2.let {
                    if(it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        it.writeToParcel(this, flags)
                    }
                }
                additionalProp3.let {
                    if(it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        it.writeToParcel(this, flags)
                    }
                }
            }
        }

        /**
         * Attributes of the first link entry. It is Parcelable, with eight strings and a nullable
         * templated flag.
         */
        data class AdditionalProp1(
            @field:FieldKey("deprecation")
            val deprecation: String?,
            @field:FieldKey("href")
            val href: String?,
            @field:FieldKey("hreflang")
            val hreflang: String?,
            @field:FieldKey("name")
            val name: String?,
            @field:FieldKey("profile")
            val profile: String?,
            @field:FieldKey("rel")
            val rel: String?,
            @field:FieldKey("templated")
            val templated: Boolean?,
            @field:FieldKey("title")
            val title: String?,
            @field:FieldKey("type")
            val type: String?
        ) : Parcelable {
            /**
             * Returns 0, so no file-descriptor flag is reported for this object.
             */
            override fun describeContents() = 0

            /**
             * Six strings, then templated, then title and type. The CREATOR reads the same nine
             * slots in this order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {

                parcel.run {

                    writeString(deprecation)
                    writeString(href)
                    writeString(hreflang)
                    writeString(name)
                    writeString(profile)
                    writeString(rel)
                    // Compact Boolean? pattern. A non-null value writes 1 inside the lambda, and
                    // the outer writeInt then writes the lambda's 1 or 0, so true gives 1, 1 and
                    // false gives 1, 0. Null writes a single 0. This matches the reader's flag
                    // check followed by readInt() != 0.
                    writeInt(templated.let {
                        if(it == null) 0 else {
                            writeInt(1)
                            if(it) 1 else 0
                        }
                    })
                    writeString(title)
                    writeString(type)
                }
            }

            /**
             * Factory for AdditionalProp1. It treats any nonzero second int as templated=true.
             */
            companion object CREATOR : Parcelable.Creator<AdditionalProp1> {
                override fun createFromParcel(parcel: Parcel) = parcel.run {

                    AdditionalProp1(
                        deprecation = readString(),
                        href = readString(),
                        hreflang = readString(),
                        name = readString(),
                        profile = readString(),
                        rel = readString(),
                        templated = if(readInt() == 0) null else readInt() != 0,
                        title = readString(),
                        type = readString()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<AdditionalProp1>(size)
            }
        }

        /**
         * Same layout and encoding as AdditionalProp1, for the second link entry.
         */
        data class AdditionalProp2(
            @field:FieldKey("deprecation")
            val deprecation: String?,
            @field:FieldKey("href")
            val href: String?,
            @field:FieldKey("hreflang")
            val hreflang: String?,
            @field:FieldKey("name")
            val name: String?,
            @field:FieldKey("profile")
            val profile: String?,
            @field:FieldKey("rel")
            val rel: String?,
            @field:FieldKey("templated")
            val templated: Boolean?,
            @field:FieldKey("title")
            val title: String?,
            @field:FieldKey("type")
            val type: String?
        ) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {

                parcel.run {

                    writeString(deprecation)
                    writeString(href)
                    writeString(hreflang)
                    writeString(name)
                    writeString(profile)
                    writeString(rel)
                    // Same compact encoding as in AdditionalProp1: 0 for null, otherwise 1
                    // followed by 1 or 0.
                    writeInt(templated.let {
                        if(it == null) 0 else {
                            writeInt(1)
                            if(it) 1 else 0
                        }
                    })
                    writeString(title)
                    writeString(type)
                }
            }

            /**
             * Factory for AdditionalProp2, reading the nine slots in write order.
             */
            companion object CREATOR : Parcelable.Creator<AdditionalProp2> {
                override fun createFromParcel(parcel: Parcel) = parcel.run {

                    AdditionalProp2(
                        deprecation = readString(),
                        href = readString(),
                        hreflang = readString(),
                        name = readString(),
                        profile = readString(),
                        rel = readString(),
                        templated = if(readInt() == 0) null else readInt() != 0,
                        title = readString(),
                        type = readString()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<AdditionalProp2>(size)
            }
        }

        /**
         * Same layout and encoding as AdditionalProp1, for the third link entry.
         */
        data class AdditionalProp3(
            @field:FieldKey("deprecation")
            val deprecation: String?,
            @field:FieldKey("href")
            val href: String?,
            @field:FieldKey("hreflang")
            val hreflang: String?,
            @field:FieldKey("name")
            val name: String?,
            @field:FieldKey("profile")
            val profile: String?,
            @field:FieldKey("rel")
            val rel: String?,
            @field:FieldKey("templated")
            val templated: Boolean?,
            @field:FieldKey("title")
            val title: String?,
            @field:FieldKey("type")
            val type: String?
        ) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {

                parcel.run {

                    writeString(deprecation)
                    writeString(href)
                    writeString(hreflang)
                    writeString(name)
                    writeString(profile)
                    writeString(rel)
                    // Same compact encoding: 0 for null, otherwise 1 followed by 1 or 0.
                    writeInt(templated.let {
                        if(it == null) 0 else {
                            writeInt(1)
                            if(it) 1 else 0
                        }
                    })
                    writeString(title)
                    writeString(type)
                }
            }

            /**
             * Factory for AdditionalProp3, reading the nine slots in write order.
             */
            companion object CREATOR : Parcelable.Creator<AdditionalProp3> {
                override fun createFromParcel(parcel: Parcel) = parcel.run {

                    AdditionalProp3(
                        deprecation = readString(),
                        href = readString(),
                        hreflang = readString(),
                        name = readString(),
                        profile = readString(),
                        rel = readString(),
                        templated = if(readInt() == 0) null else readInt() != 0,
                        title = readString(),
                        type = readString()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<AdditionalProp3>(size)
            }
        }

        /**
         * Factory for Links. It reads three flags, each followed by its entry's record only when
         * the flag is nonzero.
         */
        companion object CREATOR : Parcelable.Creator<Links> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {

                Links(
                    additionalProp1 = if(readInt() == 0) null else AdditionalProp1.CREATOR.createFromParcel(this),
                    additionalProp2 = if(readInt() == 0) null else AdditionalProp2.CREATOR.createFromParcel(this),
                    additionalProp3 = if(readInt() == 0) null else AdditionalProp3.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Links>(size)
        }
    }

    /**
     * Root factory. It reads the embedded, links and page flags in the order writeToParcel wrote
     * them, and the nested CREATORs consume each present child's record. Page.CREATOR comes from
     * the common package.
     */
    companion object CREATOR : Parcelable.Creator<TripOfPassengerResponseV1> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {

            TripOfPassengerResponseV1(
                embedded = if(readInt() == 0) null else Embedded.CREATOR.createFromParcel(this),
                links = if(readInt() == 0) null else Links.CREATOR.createFromParcel(this),
                page = if(readInt() == 0) null else Page.CREATOR.createFromParcel(this)
            )
        }

        /**
         * Returns a null-filled TripOfPassengerResponseV1 array of the given size.
         */
        override fun newArray(size: Int) = arrayOfNulls<TripOfPassengerResponseV1>(size)
    }
}
