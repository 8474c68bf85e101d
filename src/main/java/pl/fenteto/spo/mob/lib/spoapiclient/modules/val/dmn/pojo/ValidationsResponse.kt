/*
 * Carries a paged list of validation records, each with nested client, contract, device, product
 * and link data, and moves the whole tree through Android Parcels. Each type writes its fields in
 * writeToParcel, and its CREATOR reads them back in the same order, so the two form one wire
 * contract per type. Nullable ints, doubles, booleans, nested objects and lists each get an int
 * presence flag of 1 or 0 first; strings go straight through writeString, which records null
 * itself. Parents write a child's slots inline after the child's flag and read them back through
 * the child's CREATOR, so no class names are written into the parcel.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo

import android.os.Parcel
import android.os.Parcelable
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Root of the response. Its parcel form is three flagged blocks in the order embedded records,
 * common links, page, and both writeToParcel and CREATOR below must keep that order.
 */
data class ValidationsResponse(
    val _embedded: Embedded?,
    val _links: pl.fenteto.spo.mob.lib.spoapiclient.common.Links?,
    val page: Page?
) : Parcelable {

    /**
     * Wraps the list of validation records. A null list and an empty list stay distinct in the
     * parcel: flag 0 for null, versus flag 1 followed by a count of 0 for empty.
     */
    data class Embedded(
        val sPOValidationV2GETList: List<SPOValidationV2GET?>?
    ) : Parcelable {

        /*
            SPOValidationV2GET
         */

        /**
         * @param additionalParameters Lista parametrów dodatkowych
         * @param amount Kwota
         * @param cardContractId Identyfikator kontraktu karty
         * @param ciValidationId Identyfikator zdarzenia ciągłej walidacji
         * @param ePurseOperationId Identyfikator operacji ePurse
         * @param eventDate Data walidacji
         * @param isMainValidation Flaga kluczowości walidacji
         * @param latitude Szerokość geograficzna
         * @param limitAfterValidation Limit po walidacji
         * @param lineCode Kod linii
         * @param lineId Identyfikator linii
         * @param longitude Długość geograficzna
         * @param measureValueUnit Jednostka miary dla pomiaru danych z ciągłej walidacji
         * @param mediaType Typ nośnika
         * @param operationCounter Numer operacji
         * @param operatorName Nazwa operatora
         * @param operatorSurname Nazwisko operatora
         * @param platformNumber Numer peronu
         * @param priceCode Kod cennika
         * @param rideCode Kod kursu
         * @param rideDepartureHour Godzina kursu
         * @param rideDepartureMinutes Minuta kursu
         * @param rideId Identyfikator kursu
         * @param saleTransactionId Identyfikator transakcji sprzedażowej
         * @param shiftId Identyfikator zmiany
         * @param stopCode Kod przystanku
         * @param stopDescription Nazwa przystanku
         * @param stopId Identyfikator przystanku
         * @param transactionUniqueIdentifier Unikalny identyfikator transakcji
         * @param transferCount Liczba przesiadek
         * @param transportMeanCode Kod środka transporu
         * @param userProfile Profil użytkownika
         * @param valCompanyId Identyfikator firmy walidującej
         * @param valForStop Identyfikator przystanku walidacyjnego
         * @param valOperatorId Identyfikator operatora walidacyjnego
         * @param validatedProduct Wynik walidacji produktu
         * @param validationId Identyfikator zdarzenia walidacji
         * @param validationLobAttris Kolekcja atrybutów walidacji
         * @param validationStatus Status walidacji
         * @param validationType Typ walidacji
         * @param vehicleCode Kod pojazdu
         */
        data class SPOValidationV2GET(
            val _links: Links?,
            val additionalParameters: List<AdditionalParameter?>?,
            val amount: Int?,
            val cardContractId: Int?,
            val checkoutCount: Int?,
            val ciValidationId: Int?,
            val clientIdForValidation: ClientIdForValidation?,
            val contractForValidation: ContractForValidation?,
            val deviceForValidation: DeviceForValidation?,
            val ePurseOperationId: Int?,
            val eventDate: String?,
            val isMainValidation: Boolean?,
            val latitude: Double?,
            val limitAfterValidation: Int?,
            val lineCode: String?,
            val lineId: Int?,
            val longitude: Double?,
            val measureValueUnit: String?,
            val mediaType: String?,
            val operationCounter: Int?,
            val operatorName: String?,
            val operatorSurname: String?,
            val platformNumber: Int?,
            val priceCode: String?,
            val rideCode: String?,
            val rideDepartureHour: Int?,
            val rideDepartureMinutes: Int?,
            val rideId: Int?,
            val saleTransactionId: Int?,
            val setOfValidation: SetOfValidation?,
            val shiftId: Int?,
            val stopCode: String?,
            val stopDescription: String?,
            val stopId: Int?,
            val transactionUniqueIdentifier: String?,
            val transferCount: Int?,
            val transportMeanCode: String?,
            val userProfile: String?,
            val valCompanyId: Int?,
            val valForStop: Int?,
            val valOperatorId: Int?,
            val validatedProduct: ValidatedProduct?,
            val validationId: Int?,
            val validationLobAttris: List<ValidationLobAttri?>?,
            val validationStatus: String?,
            val validationType: String?,
            val vehicleCode: String?,
            val vehicleId: Int?,
            val groupMemberCode: String?,
            val groupName: String?
        ) : Parcelable {

            // Link set of one validation record, separate from the common Links type used at the
            // response root. Each of its three entries is an independent nullable block, decided
            // only by its position.
            data class Links(
                val additionalProp1: AdditionalProp1?,
                val additionalProp2: AdditionalProp2?,
                val additionalProp3: AdditionalProp3?
            ) : Parcelable {

                /**
                 * One link entry with eight strings and a tri-state boolean. In the parcel it is
                 * six strings, the templated flag group, then two strings.
                 */
                data class AdditionalProp1(
                    val deprecation: String?,
                    val href: String?,
                    val hreflang: String?,
                    val name: String?,
                    val profile: String?,
                    val rel: String?,
                    val templated: Boolean?,
                    val title: String?,
                    val type: String?
                ) : Parcelable {

                    companion object CREATOR : Parcelable.Creator<AdditionalProp1> {
                        /**
                         * Rebuilds an entry by reading slots in exactly the order writeToParcel
                         * writes them. The argument positions of this constructor call are what
                         * map parcel slots to fields.
                         */
                        override fun createFromParcel(`in`: Parcel) =
                            AdditionalProp1(
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readInt().takeIf { it != 0 }?.let {
                                    // Reached only when the presence int was non-zero; the second
                                    // int then holds the value. A written pair 1,0 comes back as
                                    // false, a pair 1,1 as true, and a single 0 as null.
                                    `in`.readInt() != 0
                                },
                                `in`.readString(),
                                `in`.readString()
                            )

                        /**
                         * Lets the platform allocate a typed array when a parcel holds an array of
                         * these entries.
                         */
                        override fun newArray(size: Int) = arrayOfNulls<AdditionalProp1?>(size)
                    }

                    /**
                     * Returns 0 because the fields are plain strings and a boolean, with no file
                     * descriptors to flag. The same holds for the other describeContents overrides
                     * in this file.
                     */
                    override fun describeContents() = 0

                    /**
                     * Writes ten slots when templated is set and nine when it is null. For
                     * example, templated = true adds 1 then 1, false adds 1 then 0, and null adds
                     * a single 0.
                     */
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        with(dest) {
                            writeString(deprecation)
                            writeString(href)
                            writeString(hreflang)
                            writeString(name)
                            writeString(profile)
                            writeString(rel)
                            // The elvis branch runs only when templated is null, because the let
                            // block ends in writeInt, which returns Unit, and Unit is never null.
                            // So a present value never gets an extra 0.
                            templated?.let {
                                writeInt(1)
                                writeInt(if (it) 1 else 0)
                            } ?: writeInt(0)
                            writeString(title)
                            writeString(type)
                        }
                    }
                }

                /**
                 * Same fields and parcel layout as AdditionalProp1, but a separate type. A block
                 * is read back by whichever CREATOR sits at its position in Links.
                 */
                data class AdditionalProp2(
                    val deprecation: String?,
                    val href: String?,
                    val hreflang: String?,
                    val name: String?,
                    val profile: String?,
                    val rel: String?,
                    val templated: Boolean?,
                    val title: String?,
                    val type: String?
                ) : Parcelable {

                    companion object CREATOR : Parcelable.Creator<AdditionalProp2> {
                        /**
                         * Mirrors writeToParcel slot by slot. The templated group is read as a
                         * flag and then a 0/1 value, between the sixth and seventh strings.
                         */
                        override fun createFromParcel(`in`: Parcel) =
                            AdditionalProp2(
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readInt().takeIf { it != 0 }?.let {
                                    `in`.readInt() != 0
                                },
                                `in`.readString(),
                                `in`.readString()
                            )

                        override fun newArray(size: Int) = arrayOfNulls<AdditionalProp2?>(size)
                    }

                    override fun describeContents() = 0

                    /**
                     * Same ordering as the reader above: six strings, the flagged boolean, then
                     * title and type.
                     */
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        with(dest) {
                            writeString(deprecation)
                            writeString(href)
                            writeString(hreflang)
                            writeString(name)
                            writeString(profile)
                            writeString(rel)
                            templated?.let {
                                writeInt(1)
                                writeInt(if (it) 1 else 0)
                            } ?: writeInt(0)
                            writeString(title)
                            writeString(type)
                        }
                    }
                }

                /**
                 * Third link entry, with the same layout as the other two. Links hands the parcel
                 * to this CREATOR only for the third block.
                 */
                data class AdditionalProp3(
                    val deprecation: String?,
                    val href: String?,
                    val hreflang: String?,
                    val name: String?,
                    val profile: String?,
                    val rel: String?,
                    val templated: Boolean?,
                    val title: String?,
                    val type: String?
                ) : Parcelable {

                    companion object CREATOR : Parcelable.Creator<AdditionalProp3> {
                        /**
                         * Reads the nine fields in write order. If one side gained or lost the
                         * templated flag int, the title and type strings that follow would be read
                         * from the wrong slots, so both sides must change together.
                         */
                        override fun createFromParcel(`in`: Parcel) =
                            AdditionalProp3(
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readInt().takeIf { it != 0 }?.let {
                                    `in`.readInt() != 0
                                },
                                `in`.readString(),
                                `in`.readString()
                            )

                        override fun newArray(size: Int) = arrayOfNulls<AdditionalProp3?>(size)
                    }

                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        with(dest) {
                            writeString(deprecation)
                            writeString(href)
                            writeString(hreflang)
                            writeString(name)
                            writeString(profile)
                            writeString(rel)
                            templated?.let {
                                writeInt(1)
                                writeInt(if (it) 1 else 0)
                            } ?: writeInt(0)
                            writeString(title)
                            writeString(type)
                        }
                    }
                }

                companion object CREATOR : Parcelable.Creator<Links> {
                    /**
                     * Reads three flag-prefixed blocks in turn. Each non-zero flag passes the
                     * parcel straight to the matching entry CREATOR, which uses up that entry's
                     * slots before the next flag is read.
                     */
                    override fun createFromParcel(`in`: Parcel) =
                        Links(
                            if (`in`.readInt() == 0) null else AdditionalProp1.CREATOR.createFromParcel(`in`),
                            if (`in`.readInt() == 0) null else AdditionalProp2.CREATOR.createFromParcel(`in`),
                            if (`in`.readInt() == 0) null else AdditionalProp3.CREATOR.createFromParcel(`in`)
                        )

                    override fun newArray(size: Int) = arrayOfNulls<Links?>(size)
                }

                override fun describeContents() = 0

                /**
                 * Writes flag 1 plus the entry's own slots, or a lone 0, for each entry in the
                 * fixed order 1, 2, 3. With only additionalProp2 set, the output is 0, then 1 and
                 * its slots, then 0.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    additionalProp1?.let {
                        dest.writeInt(1)
                        it.writeToParcel(dest, flags)
                    } ?: dest.writeInt(0)

                    additionalProp2?.let {
                        dest.writeInt(1)
                        it.writeToParcel(dest, flags)
                    } ?: dest.writeInt(0)

                    additionalProp3?.let {
                        dest.writeInt(1)
                        it.writeToParcel(dest, flags)
                    } ?: dest.writeInt(0)

                }

            }

            // Code/value pair. Both fields are strings, so its parcel form is two strings with no
            // flags, and null values are handled by writeString and readString themselves.
            data class AdditionalParameter(
                val parameterCode: String?,
                val parameterValue: String?
            ) : Parcelable {

                override fun describeContents() = 0

                /**
                 * Writes code before value. CREATOR reads them back in that order, so swapping
                 * either side would silently swap the two fields.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with(dest) {
                        writeString(parameterCode)
                        writeString(parameterValue)
                    }
                }

                companion object CREATOR : Parcelable.Creator<AdditionalParameter> {
                    /**
                     * Reads the two strings in write order; the trailing comma adds no argument.
                     */
                    override fun createFromParcel(`in`: Parcel) =
                        AdditionalParameter(
                            `in`.readString(),
                            `in`.readString(),
                        )

                    override fun newArray(size: Int) = arrayOfNulls<AdditionalParameter?>(size)
                }

            }

            // Identifies the client medium used for the validation. Only clientIdId needs a
            // presence flag, because the other five fields are strings.
            data class ClientIdForValidation(
                val cardNumber: String?,
                val cardType: String?,
                val clientIdId: Int?,
                val clientIdIdentifier: String?,
                val clientIdToken: String?,
                val clientIdType: String?
            ) : Parcelable {

                companion object CREATOR : Parcelable.Creator<ClientIdForValidation> {
                    /**
                     * The third slot group is read as a flag and then a value. A clientIdId of 0
                     * is written as 1,0 and comes back as 0, while null is written as the single
                     * int 0 and comes back as null.
                     */
                    override fun createFromParcel(`in`: Parcel) =
                        ClientIdForValidation(
                            `in`.readString(),
                            `in`.readString(),
                            if (`in`.readInt() == 0) null else `in`.readInt(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString()
                        )

                    override fun newArray(size: Int) = arrayOfNulls<ClientIdForValidation?>(size)
                }

                override fun describeContents() = 0

                /**
                 * Writes two strings, the flagged clientIdId, then three strings, matching the
                 * read order in CREATOR.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with(dest) {
                        writeString(cardNumber)
                        writeString(cardType)

                        clientIdId?.let {
                            writeInt(1)
                            writeInt(it)
                        } ?: writeInt(0)

                        writeString(clientIdIdentifier)
                        writeString(clientIdToken)
                        writeString(clientIdType)
                    }
                }
            }

            // Contract data for the validation. Its three nullable ints each take a flag int plus
            // a value int, placed around two strings.
            data class ContractForValidation(
                val contractClass: String?,
                val contractId: Int?,
                val contractType: String?,
                val saleItemId: Int?,
                val siCompanyId: Int?
            ) : Parcelable {

                companion object CREATOR : Parcelable.Creator<ContractForValidation> {
                    /**
                     * Reads string, flagged int, string, flagged int, flagged int. For example,
                     * contractId = 7, saleItemId = null and siCompanyId = 3 give the int groups
                     * 1,7, then 0, then 1,3 around the strings.
                     */
                    override fun createFromParcel(`in`: Parcel) =
                        ContractForValidation(
                            `in`.readString(),
                            if (`in`.readInt() == 0) null else `in`.readInt(),
                            `in`.readString(),
                            if (`in`.readInt() == 0) null else `in`.readInt(),
                            if (`in`.readInt() == 0) null else `in`.readInt()

                        )

                    override fun newArray(size: Int) = arrayOfNulls<ContractForValidation?>(size)
                }

                override fun describeContents() = 0

                /**
                 * Field order here must stay string, contractId, string, saleItemId, siCompanyId
                 * to match CREATOR.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with(dest) {
                        writeString(contractClass)
                        contractId?.let {
                            writeInt(1)
                            writeInt(it)
                        } ?: writeInt(0)

                        writeString(contractType)
                        saleItemId?.let {
                            writeInt(1)
                            writeInt(it)
                        } ?: writeInt(0)
                        siCompanyId?.let {
                            writeInt(1)
                            writeInt(it)
                        } ?: writeInt(0)
                    }
                }

            }

            // Device data for the validation. Its nested master device is the last slot group and
            // is optional.
            data class DeviceForValidation(
                val deviceIdentifier: String?,
                val deviceSeries: String?,
                val deviceType: String?,
                val deviceTypeName: String?,
                val valMasterDevice: ValMasterDevice?
            ) : Parcelable {
                /**
                 * Master device data: two strings written and read without flags.
                 */
                data class ValMasterDevice(
                    val masterDeviceSeries: String?,
                    val masterDeviceType: String?
                ) : Parcelable {

                    companion object CREATOR : Parcelable.Creator<ValMasterDevice> {
                        override fun createFromParcel(`in`: Parcel) =
                            ValMasterDevice(
                                `in`.readString(),
                                `in`.readString()
                            )

                        override fun newArray(size: Int) =
                            arrayOfNulls<ValMasterDevice?>(size)
                    }

                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        with(dest) {
                            writeString(masterDeviceSeries)
                            writeString(masterDeviceType)
                        }
                    }
                }

                companion object CREATOR : Parcelable.Creator<DeviceForValidation> {
                    /**
                     * After four strings, a non-zero flag makes the ValMasterDevice CREATOR read
                     * its two strings. A zero flag means there is no master device, and nothing
                     * more is read for this device.
                     */
                    override fun createFromParcel(`in`: Parcel) =
                        DeviceForValidation(
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readInt().takeIf { it != 0 }?.let {
                                ValMasterDevice.CREATOR.createFromParcel(
                                    `in`
                                )
                            }
                        )

                    override fun newArray(size: Int) =
                        arrayOfNulls<DeviceForValidation?>(size)
                }

                override fun describeContents() = 0

                /**
                 * Writes the four strings first, then the master device's flag and, when it is
                 * present, its own two strings.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with(dest) {
                        writeString(deviceIdentifier)
                        writeString(deviceSeries)
                        writeString(deviceType)
                        writeString(deviceTypeName)

                        valMasterDevice?.let {
                            writeInt(1)
                            it.writeToParcel(dest, flags)
                        } ?: writeInt(0)

                    }
                }
            }

            // Grouping data for a set of validations. mainValidationId comes first as a flagged
            // int, followed by two strings.
            data class SetOfValidation(
                val mainValidationId: Int?,
                val transactionUniqueIdentifier: String?,
                val validationSetType: String?
            ) : Parcelable {

                companion object CREATOR : Parcelable.Creator<SetOfValidation> {
                    /**
                     * The leading flag decides whether the next int belongs to mainValidationId;
                     * the two strings follow either way.
                     */
                    override fun createFromParcel(`in`: Parcel) =
                        SetOfValidation(
                            if (`in`.readInt() == 0) null else `in`.readInt(),
                            `in`.readString(),
                            `in`.readString()
                        )

                    override fun newArray(size: Int) =
                        arrayOfNulls<SetOfValidation?>(size)
                }

                override fun describeContents() = 0

                /**
                 * Writes the flag group first so that the reader's first readInt sees the flag and
                 * not a string slot.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with(dest) {
                        mainValidationId?.let {
                            writeInt(1)
                            writeInt(it)
                        } ?: writeInt(0)
                        writeString(transactionUniqueIdentifier)
                        writeString(validationSetType)
                    }
                }
            }

            // Product data for the validation. productDefinitionId and salePrice are flagged ints,
            // and the other three fields are strings.
            data class ValidatedProduct(
                val codedPGID: String?,
                val pgid: String?,
                val productDefinitionId: Int?,
                val productDescription: String?,
                val salePrice: Int?
            ) : Parcelable {

                companion object CREATOR : Parcelable.Creator<ValidatedProduct> {
                    /**
                     * Reads string, string, flagged int, string, flagged int. A salePrice of 0
                     * comes back as 0 and not as null, because the flag decides null and the value
                     * does not.
                     */
                    override fun createFromParcel(`in`: Parcel) =
                        ValidatedProduct(
                            `in`.readString(),
                            `in`.readString(),
                            if (`in`.readInt() == 0) null else `in`.readInt(),
                            `in`.readString(),
                            if (`in`.readInt() == 0) null else `in`.readInt(),
                        )

                    override fun newArray(size: Int) =
                        arrayOfNulls<ValidatedProduct?>(size)
                }

                override fun describeContents() = 0

                /**
                 * Same order as the reader: codedPGID, pgid, flagged productDefinitionId,
                 * productDescription, flagged salePrice.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with(dest) {
                        writeString(codedPGID)
                        writeString(pgid)
                        productDefinitionId?.let {
                            writeInt(1)
                            writeInt(it)
                        } ?: writeInt(0)
                        writeString(productDescription)
                        salePrice?.let {
                            writeInt(1)
                            writeInt(it)
                        } ?: writeInt(0)
                    }
                }
            }

            // Pair of strings, blobValue then lobCode, written and read without flags.
            data class ValidationLobAttri(
                val blobValue: String?,
                val lobCode: String?
            ) : Parcelable {

                companion object CREATOR : Parcelable.Creator<ValidationLobAttri> {
                    override fun createFromParcel(`in`: Parcel) =
                        ValidationLobAttri(
                            `in`.readString(),
                            `in`.readString()
                        )

                    override fun newArray(size: Int) =
                        arrayOfNulls<ValidationLobAttri?>(size)
                }

                override fun describeContents() = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with(dest) {
                        writeString(blobValue)
                        writeString(lobCode)
                    }
                }
            }

            companion object CREATOR : Parcelable.Creator<SPOValidationV2GET> {
                /**
                 * The constructor call is positional, so each argument expression must use up
                 * exactly the slots writeToParcel wrote for the field at that position. Nested
                 * types read their own slots through their CREATORs before the next field's flag
                 * is read.
                 */
                override fun createFromParcel(`in`: Parcel) =
                    SPOValidationV2GET(
                        if (`in`.readInt() == 0) null else Links.CREATOR.createFromParcel(`in`),
                        // presence flag, then element count
                        if (`in`.readInt() == 0) null else `in`.readInt().let {
                            // The count also sets the initial capacity. Each element then carries
                            // its own flag, so the sequence 1, 2, 1, code, value, 0 comes back as
                            // a two-element list whose second entry is null.
                            ArrayList<AdditionalParameter?>(it).apply {
                                repeat(it) {
                                    add(
                                        if (`in`.readInt() == 0) null else AdditionalParameter.CREATOR.createFromParcel(
                                            `in`
                                        )
                                    )
                                }
                            }

                        },
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readInt().takeIf { it != 0 }?.let {
                            // clientIdForValidation: a non-zero flag hands the parcel to the
                            // nested CREATOR, which reads two strings, a flagged int and three
                            // strings.
                            ClientIdForValidation.CREATOR.createFromParcel(
                                `in`
                            )
                        },
                        `in`.readInt().takeIf { it != 0 }?.let {
                            // contractForValidation follows the client block immediately, with the
                            // same flag-then-nested layout.
                            ContractForValidation.CREATOR.createFromParcel(
                                `in`
                            )
                        },
                        `in`.readInt().takeIf { it != 0 }?.let {
                            // deviceForValidation may itself contain a flagged master device,
                            // which its CREATOR reads before control returns here.
                            DeviceForValidation.CREATOR.createFromParcel(
                                `in`
                            )
                        },
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readString(),
                        `in`.readInt().takeIf { it != 0 }?.let {
                            // isMainValidation: after a non-zero flag, the next int is 1 for true
                            // and 0 for false.
                            `in`.readInt() != 0
                        },
                        `in`.readInt().takeIf { it != 0 }?.let {
                            // latitude uses an int flag but a double payload. Reading that payload
                            // with readInt would shift every slot after it.
                            `in`.readDouble()
                        },
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readInt().takeIf { it != 0 }?.let {
                            // longitude has the same int-flag plus double layout as latitude and
                            // comes right after the lineId group.
                            `in`.readDouble()
                        },
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readInt().takeIf { it != 0 }?.let {
                            // setOfValidation sits between saleTransactionId and shiftId in the
                            // parcel, and its slot groups are read here before shiftId's flag.
                            SetOfValidation.CREATOR.createFromParcel(
                                `in`
                            )
                        },
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readInt().takeIf { it != 0 }?.let {
                            // validatedProduct comes after valOperatorId, and its five fields are
                            // read by its own CREATOR.
                            ValidatedProduct.CREATOR.createFromParcel(
                                `in`
                            )
                        },
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        if (`in`.readInt() == 0) null else `in`.readInt().let {
                            // validationLobAttris uses the same layout as additionalParameters: a
                            // presence flag, a count that also sets the capacity, then a flag and
                            // payload for each element.
                            ArrayList<ValidationLobAttri?>(it).apply {
                                repeat(it) {
                                    add(
                                        if (`in`.readInt() == 0) null else ValidationLobAttri.CREATOR.createFromParcel(
                                            `in`
                                        )
                                    )
                                }
                            }
                        },
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readString(),
                        `in`.readString()
                    )

                /**
                 * Lets the platform allocate typed arrays of records.
                 */
                override fun newArray(size: Int) = arrayOfNulls<SPOValidationV2GET?>(size)
            }

            override fun describeContents() = 0

            // Writes fields in constructor order using four shapes: a flagged value for Int,
            // Double and Boolean, a flagged nested block for objects, a flag plus size plus
            // flagged elements for lists, and bare writeString for strings. A new constructor
            // field needs a slot here and a matching read at the same position in CREATOR.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                    // The link block comes first, so CREATOR's first argument reads the link flag.
                    _links?.let {
                        writeInt(1)
                        it.writeToParcel(dest, flags)
                    } ?: writeInt(0)
                    // A null list writes a single 0, and an empty list writes 1 then 0 with no
                    // elements, so CREATOR can restore null and empty distinctly.
                    additionalParameters?.let { list ->
                        writeInt(1)
                        writeInt(list.size)
                        list.forEach { item ->
                            item?.let {
                                writeInt(1)
                                it.writeToParcel(dest, flags)
                            } ?: writeInt(0)
                        }
                    } ?: writeInt(0)
                    // The flag goes before the value, so an amount of 0 is written as 1,0 and
                    // survives the round trip as 0.
                    amount?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    cardContractId?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    checkoutCount?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    ciValidationId?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    // Nested blocks write their flag here and then their own slots through their
                    // writeToParcel.
                    clientIdForValidation?.let {
                        writeInt(1)
                        it.writeToParcel(dest, flags)
                    } ?: writeInt(0)
                    contractForValidation?.let {
                        writeInt(1)
                        it.writeToParcel(dest, flags)
                    } ?: writeInt(0)
                    deviceForValidation?.let {
                        writeInt(1)
                        it.writeToParcel(dest, flags)
                    } ?: writeInt(0)
                    ePurseOperationId?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    // eventDate is written as a plain string, with no flag, exactly as CREATOR
                    // reads it.
                    writeString(eventDate)
                    // Written as 1 then 0/1 when present, or a single 0 when null, matching the
                    // two-step read in CREATOR.
                    isMainValidation?.let {
                        writeInt(1)
                        writeInt(if (it) 1 else 0)
                    } ?: writeInt(0)
                    // Int flag followed by writeDouble; the reader uses readDouble for this slot.
                    latitude?.let {
                        writeInt(1)
                        writeDouble(it)
                    } ?: writeInt(0)
                    limitAfterValidation?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    writeString(lineCode)
                    lineId?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    // longitude has the same shape as latitude but is written after lineId, so its
                    // position differs.
                    longitude?.let {
                        writeInt(1)
                        writeDouble(it)
                    } ?: writeInt(0)
                    writeString(measureValueUnit)
                    writeString(mediaType)
                    operationCounter?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    writeString(operatorName)
                    writeString(operatorSurname)
                    platformNumber?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    writeString(priceCode)
                    writeString(rideCode)
                    rideDepartureHour?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    rideDepartureMinutes?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    rideId?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    saleTransactionId?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    // setOfValidation is written at this point in the sequence, between
                    // saleTransactionId and shiftId, to match the read order.
                    setOfValidation?.let {
                        writeInt(1)
                        it.writeToParcel(dest, flags)
                    } ?: writeInt(0)
                    shiftId?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    writeString(stopCode)
                    writeString(stopDescription)
                    stopId?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    writeString(transactionUniqueIdentifier)
                    transferCount?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    writeString(transportMeanCode)
                    writeString(userProfile)
                    valCompanyId?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    valForStop?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    valOperatorId?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    // The validatedProduct block follows valOperatorId and comes before
                    // validationId.
                    validatedProduct?.let {
                        writeInt(1)
                        it.writeToParcel(dest, flags)
                    } ?: writeInt(0)
                    validationId?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    // Same list layout as additionalParameters: a presence flag, the size, then a
                    // flag and payload for each element.
                    validationLobAttris?.let { list ->
                        writeInt(1)
                        writeInt(list.size)
                        list.forEach { item ->
                            item?.let {
                                writeInt(1)
                                it.writeToParcel(dest, flags)
                            } ?: writeInt(0)
                        }
                    } ?: writeInt(0)
                    writeString(validationStatus)
                    writeString(validationType)
                    writeString(vehicleCode)
                    // vehicleId is the last flagged group of the record, and only two strings
                    // follow it.
                    vehicleId?.let {
                        writeInt(1)
                        writeInt(it)
                    } ?: writeInt(0)
                    // The final two strings close the record; CREATOR reads them as its last two
                    // arguments.
                    writeString(groupMemberCode )
                    writeString( groupName)
                }
            }
        }
        /*
        Embedded
        */

        companion object CREATOR : Parcelable.Creator<Embedded> {
            /**
             * Unlike the record's own lists, this list is not pre-sized. After the presence flag,
             * repeat takes its count straight from the parcel, and each element is read through
             * its own flag.
             */
            override fun createFromParcel(`in`: Parcel) = Embedded(
                if (`in`.readInt() == 0) null else arrayListOf<SPOValidationV2GET?>().apply {
                    // readInt is evaluated once, as repeat's count, before any element is read.
                    repeat(`in`.readInt()) {
                        add(
                            if (`in`.readInt() == 0) null else SPOValidationV2GET.CREATOR.createFromParcel(
                                `in`
                            )
                        )
                    }
                }
            )

            /**
             * Lets the platform allocate typed arrays of Embedded.
             */
            override fun newArray(size: Int) = arrayOfNulls<Embedded?>(size)
        }

        override fun describeContents() = 0

        /**
         * Writes a presence flag, the size, then a flag plus record slots for each entry. Two
         * records where the second is null give 1, 2, 1, the first record's slots, 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                sPOValidationV2GETList?.let { list ->
                    writeInt(1)
                    writeInt(list.size)
                    list.forEach { item ->
                        item?.let {
                            writeInt(1)
                            it.writeToParcel(dest, flags)
                        } ?: writeInt(0)
                    }
                } ?: writeInt(0)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Writes the three blocks in the order CREATOR reads them: embedded, links, page. After each
     * flag, the links and page blocks are produced by the writeToParcel of the common Links and
     * Page types.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            _embedded?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
            _links?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
            page?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
        }
    }

    /**
     * Each of the three blocks is read only after its flag is checked. A response with only a page
     * set parses as 0, 0, 1 followed by the page's slots.
     */
    companion object CREATOR : Parcelable.Creator<ValidationsResponse> {
        /**
         * The fully qualified name points to the common Links type, not the nested
         * SPOValidationV2GET.Links, whose layout of three entry blocks differs.
         */
        override fun createFromParcel(`in`: Parcel) = ValidationsResponse(
            if (`in`.readInt() == 0) null else Embedded.CREATOR.createFromParcel(`in`),
            if (`in`.readInt() == 0) null else pl.fenteto.spo.mob.lib.spoapiclient.common.Links.CREATOR.createFromParcel(
                `in`
            ),
            if (`in`.readInt() == 0) null else Page.CREATOR.createFromParcel(`in`)
        )

        /**
         * Lets the platform allocate typed arrays of responses.
         */
        override fun newArray(size: Int) = arrayOfNulls<ValidationsResponse?>(size)
    }
}
