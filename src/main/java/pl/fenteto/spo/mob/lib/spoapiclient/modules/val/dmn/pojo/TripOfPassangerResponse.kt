/*
 * Describes, as Gson-mapped Kotlin data classes, the JSON body of a paged list of passenger trips:
 * an `_embedded` wrapper holding the trip list, a `_links` object and a `Page`. Gson fills each
 * nested class from the JSON object under the key named in its FieldKey annotation, which is
 * SerializedName imported under another name. Each trip carries its own cost entries, validated
 * products and validation events, and each validation nests a client-id object and a device
 * object. The classes hold no logic and share no state, and every property is nullable, so callers
 * must handle any key that is absent or null in the payload.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class TripOfPassangerResponse(

        @field:FieldKey("_embedded")
        val embedded: Embedded?,

        @field:FieldKey("_links")
        val links: Links?,

        @field:FieldKey("page")
        val page: Page?
) {

    /**
     * Wrapper for the `_embedded` object. The list type allows both a missing list (null) and null
     * entries inside it, so a JSON array such as [trip, null] keeps its null element, and code
     * that iterates it must skip or filter nulls.
     */
    data class Embedded(

            @field:FieldKey("sPOTripOfPassengerGETList")
            val sPOTripOfPassengerGETList: List<SPOTripOfPassengerGET?>?
    ) {

        /**
         * One trip. Date-time fields stay as the raw strings the server sends, and nothing here
         * parses them. paymentType is the only var in the file, so it is the only property that
         * can be reassigned after parsing; every other change goes through copy(). The links type
         * resolves to the Links class nested below, not the root-level Links, so the two are
         * separate types even though their fields match.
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

                @field:FieldKey("lastModified")
                val lastModified: String?,

                @field:FieldKey("_links")
                val links: Links?,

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
                val blockedAmount: Int?
        ) {

            // One cost entry of a trip. The JSON key source_amount maps to sourceAmount, the one
            // snake_case key in the file, so that key string must stay as it is if the property is
            // renamed. Amounts and values are plain Ints with no scale applied here, and entries
            // keep their JSON array order; calculationOrder is only carried as a field and nothing
            // here sorts by it.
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

                    @field:FieldKey("source_amount")
                    val sourceAmount: Int?,

                    @field:FieldKey("startValidationId")
                    val startValidationId: Int?,

                    @field:FieldKey("tariffZoneName")
                    val tariffZoneName: String?,

                    @field:FieldKey("value")
                    val value: Int?
            ) {

                /**
                 * Contract details attached to a cost entry. When the contractForValidation key is
                 * absent, the whole reference stays null rather than becoming an instance with
                 * null fields.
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
                )
            }

            // Links for a single trip, shaped as three fixed keys, additionalProp1 to
            // additionalProp3. Any other key under the trip's `_links` object has no matching
            // field, and Gson skips it.
            data class Links(

                    @field:FieldKey("additionalProp1")
                    val additionalProp1: AdditionalProp1?,

                    @field:FieldKey("additionalProp2")
                    val additionalProp2: AdditionalProp2?,

                    @field:FieldKey("additionalProp3")
                    val additionalProp3: AdditionalProp3?
            ) {

                /**
                 * Link target under additionalProp1. templated is a Boolean?, so JSON true or
                 * false fills it and an absent key leaves null, which is not the same as false;
                 * compare it with == true.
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
                 * Same fields as AdditionalProp1 but a distinct type, so one cannot be passed
                 * where the other is expected, and data-class equals between the two is always
                 * false.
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
                 * Third link slot, field for field the same as the other two. A change to the link
                 * shape has to be made in each of the three classes here and in the three
                 * root-level copies for them to keep parsing alike.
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

            // A product validated on the trip. salePrice is an Int with no unit applied here, and
            // codedPGID and pgid are separate keys, each filled only from its own key.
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
            )

            // One validation event within a trip. Coordinates arrive as Double?, and the ride
            // departure time is split into two Ints, rideDepartureHour and rideDepartureMinutes,
            // so a caller needing a single time value must combine them. Because this is a data
            // class, equals compares all twenty-nine properties, including both nested objects.
            data class Validation(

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
                    val vehicleId: Int?
            ) {

                // Client medium used for a validation. Every field is optional, and clientIdId (an
                // Int) and clientIdIdentifier (a String) are distinct keys that Gson fills
                // independently.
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
                )

                // Device that recorded a validation, held as four optional strings. deviceType and
                // deviceTypeName come from separate keys and are not checked against each other
                // here.
                data class DeviceForValidation(

                        @field:FieldKey("deviceIdentifier")
                        val deviceIdentifier: String?,

                        @field:FieldKey("deviceSeries")
                        val deviceSeries: String?,

                        @field:FieldKey("deviceType")
                        val deviceType: String?,

                        @field:FieldKey("deviceTypeName")
                        val deviceTypeName: String?
                )
            }
        }
    }

    /**
     * Links for the whole response, held under the root `_links` key. It mirrors the trip-level
     * Links field for field, yet it is its own type, so a trip's links cannot be assigned here
     * without mapping.
     */
    data class Links(

            @field:FieldKey("additionalProp1")
            val additionalProp1: AdditionalProp1?,

            @field:FieldKey("additionalProp2")
            val additionalProp2: AdditionalProp2?,

            @field:FieldKey("additionalProp3")
            val additionalProp3: AdditionalProp3?
    ) {

        /**
         * Root link under additionalProp1. href and the other strings are kept verbatim, with no
         * URL parsing or template expansion, even when templated is true.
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
         * Root link under additionalProp2, the same shape as the other slots. An absent key leaves
         * this property null on the parent Links.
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
         * Root link under additionalProp3, the last fixed slot. All its properties are val, so a
         * changed instance can only be built with copy().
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
}
