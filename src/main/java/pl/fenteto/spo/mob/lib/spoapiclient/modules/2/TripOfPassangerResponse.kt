package pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Response for a trip-of-passenger list. Every property is nullable, so a key missing from the
 * payload yields null instead of a failure. Callers must null-check even _embedded and page.
 */
data class TripOfPassangerResponse(

        @field:SerializedName("_embedded")
        val embedded: Embedded?,

        @field:SerializedName("_links")
        val links: Links?,

        @field:SerializedName("page")
        val page: Page?
) {

    /**
     * Wrapper under the _embedded key. The list key must match sPOTripOfPassengerGETList exactly,
     * including its case. The list itself and each element may be null, so iterate with a null
     * filter.
     */
    data class Embedded(

            @field:SerializedName("sPOTripOfPassengerGETList")
            val sPOTripOfPassengerGETList: List<SPOTripOfPassengerGET?>?
    ) {

        /**
         * A single trip. Inside this class, the type Links resolves to the nested
         * SPOTripOfPassengerGET.Links, not the top-level TripOfPassangerResponse.Links. The two
         * share a shape but are separate types and cannot be assigned to each other. The date and
         * time fields stay raw strings, and nothing here parses or checks their format.
         * paymentType is the only var. Because it is a data class constructor property, it takes
         * part in equals and hashCode, so changing it after the object is stored in a hash-based
         * set or map breaks lookup.
         */
        data class SPOTripOfPassengerGET(

                @field:SerializedName("clientAccountId")
                val clientAccountId: Int?,

                @field:SerializedName("closingDateTime")
                val closingDateTime: String?,

                @field:SerializedName("costOfTrip")
                val costOfTrip: List<CostOfTrip?>?,

                @field:SerializedName("endDateTime")
                val endDateTime: String?,

                @field:SerializedName("lastModified")
                val lastModified: String?,

                @field:SerializedName("_links")
                val links: Links?,

                @field:SerializedName("measureUnitType")
                val measureUnitType: String?,

                @field:SerializedName("offerOfCompany")
                val offerOfCompany: Int?,

                @field:SerializedName("paymentTransactionId")
                val paymentTransactionId: Int?,

                @field:SerializedName("sequenceType")
                val sequenceType: String?,

                @field:SerializedName("startDateTime")
                val startDateTime: String?,

                @field:SerializedName("tprofileCode")
                val tprofileCode: String?,

                @field:SerializedName("tripId")
                val tripId: Int?,

                @field:SerializedName("tripStatus")
                val tripStatus: String?,

                @field:SerializedName("validatedProducts")
                val validatedProducts: List<ValidatedProduct?>?,

                @field:SerializedName("validations")
                val validations: List<Validation?>?,

                @field:SerializedName("aticketActivationTime")
                val aticketActivationTime: String?,

                @field:SerializedName("paymentType")
                var paymentType: String?,

                @field:SerializedName("blockedAmount")
                val blockedAmount: Int?
        ) {

            // One cost entry of a trip. Entries keep the order received, and nothing here sorts
            // them by calculationOrder. sourceAmount is read from the snake_case key
            // source_amount, unlike its camelCase siblings. Keep the annotation string as it is if
            // the property is renamed.
            data class CostOfTrip(

                    @field:SerializedName("amount")
                    val amount: Int?,

                    @field:SerializedName("calculationOrder")
                    val calculationOrder: Int?,

                    @field:SerializedName("contractForValidation")
                    val contractForValidation: ContractForValidation?,

                    @field:SerializedName("differenceAmount")
                    val differenceAmount: Int?,

                    @field:SerializedName("differenceValue")
                    val differenceValue: Int?,

                    @field:SerializedName("endValidationId")
                    val endValidationId: Int?,

                    @field:SerializedName("isClosingCalculation")
                    val isClosingCalculation: Boolean?,

                    @field:SerializedName("source_amount")
                    val sourceAmount: Int?,

                    @field:SerializedName("startValidationId")
                    val startValidationId: Int?,

                    @field:SerializedName("tariffZoneName")
                    val tariffZoneName: String?,

                    @field:SerializedName("value")
                    val value: Int?
            ) {

                /**
                 * Contract data attached to a cost entry. All of it may be null even when the
                 * enclosing entry is present.
                 */
                data class ContractForValidation(

                        @field:SerializedName("contractClass")
                        val contractClass: String?,

                        @field:SerializedName("contractId")
                        val contractId: Int?,

                        @field:SerializedName("contractType")
                        val contractType: String?,

                        @field:SerializedName("saleItemId")
                        val saleItemId: Int?,

                        @field:SerializedName("siCompanyId")
                        val siCompanyId: Int?
                )
            }

            // Links of a single trip, parsed as three fixed named slots. Keys other than
            // additionalProp1 to additionalProp3 are not mapped to any property.
            data class Links(

                    @field:SerializedName("additionalProp1")
                    val additionalProp1: AdditionalProp1?,

                    @field:SerializedName("additionalProp2")
                    val additionalProp2: AdditionalProp2?,

                    @field:SerializedName("additionalProp3")
                    val additionalProp3: AdditionalProp3?
            ) {

                /**
                 * The field set follows a HAL link object. When templated is true, href is a URI
                 * template that must be expanded before it is requested.
                 */
                data class AdditionalProp1(

                        @field:SerializedName("deprecation")
                        val deprecation: String?,

                        @field:SerializedName("href")
                        val href: String?,

                        @field:SerializedName("hreflang")
                        val hreflang: String?,

                        @field:SerializedName("name")
                        val name: String?,

                        @field:SerializedName("profile")
                        val profile: String?,

                        @field:SerializedName("rel")
                        val rel: String?,

                        @field:SerializedName("templated")
                        val templated: Boolean?,

                        @field:SerializedName("title")
                        val title: String?,

                        @field:SerializedName("type")
                        val type: String?
                )

                /**
                 * Same fields as AdditionalProp1, but a distinct type. Equal values in
                 * AdditionalProp1 and AdditionalProp2 still do not compare equal, because data
                 * class equality also checks the class.
                 */
                data class AdditionalProp2(

                        @field:SerializedName("deprecation")
                        val deprecation: String?,

                        @field:SerializedName("href")
                        val href: String?,

                        @field:SerializedName("hreflang")
                        val hreflang: String?,

                        @field:SerializedName("name")
                        val name: String?,

                        @field:SerializedName("profile")
                        val profile: String?,

                        @field:SerializedName("rel")
                        val rel: String?,

                        @field:SerializedName("templated")
                        val templated: Boolean?,

                        @field:SerializedName("title")
                        val title: String?,

                        @field:SerializedName("type")
                        val type: String?
                )

                /**
                 * Same fields as AdditionalProp1, but a distinct type, so values are not
                 * interchangeable with the other two slots.
                 */
                data class AdditionalProp3(

                        @field:SerializedName("deprecation")
                        val deprecation: String?,

                        @field:SerializedName("href")
                        val href: String?,

                        @field:SerializedName("hreflang")
                        val hreflang: String?,

                        @field:SerializedName("name")
                        val name: String?,

                        @field:SerializedName("profile")
                        val profile: String?,

                        @field:SerializedName("rel")
                        val rel: String?,

                        @field:SerializedName("templated")
                        val templated: Boolean?,

                        @field:SerializedName("title")
                        val title: String?,

                        @field:SerializedName("type")
                        val type: String?
                )
            }

            // A product attached to a trip. codedPGID and pgid are read from separate keys and are
            // not derived from each other here.
            data class ValidatedProduct(

                    @field:SerializedName("codedPGID")
                    val codedPGID: String?,

                    @field:SerializedName("pgid")
                    val pgid: String?,

                    @field:SerializedName("productDefinitionId")
                    val productDefinitionId: Int?,

                    @field:SerializedName("productDescription")
                    val productDescription: String?,

                    @field:SerializedName("salePrice")
                    val salePrice: Int?
            )

            // One validation event of a trip. latitude and longitude are Double and may each be
            // null on their own, so check both before using them as a position. The departure hour
            // and minutes arrive as separate nullable ints.
            data class Validation(

                    @field:SerializedName("validationId")
                    val validationId: Int?,

                    @field:SerializedName("ciValidationId")
                    val ciValidationId: Int?,

                    @field:SerializedName("clientIdForValidation")
                    val clientIdForValidation: ClientIdForValidation?,

                    @field:SerializedName("deviceForValidation")
                    val deviceForValidation: DeviceForValidation?,

                    @field:SerializedName("eventDate")
                    val eventDate: String?,

                    @field:SerializedName("latitude")
                    val latitude: Double?,

                    @field:SerializedName("lineCode")
                    val lineCode: String?,

                    @field:SerializedName("lineId")
                    val lineId: Int?,

                    @field:SerializedName("longitude")
                    val longitude: Double?,

                    @field:SerializedName("measureValueUnit")
                    val measureValueUnit: String?,

                    @field:SerializedName("mediaType")
                    val mediaType: String?,

                    @field:SerializedName("operationCounter")
                    val operationCounter: Int?,

                    @field:SerializedName("rideCode")
                    val rideCode: String?,

                    @field:SerializedName("rideDepartureHour")
                    val rideDepartureHour: Int?,

                    @field:SerializedName("rideDepartureMinutes")
                    val rideDepartureMinutes: Int?,

                    @field:SerializedName("rideId")
                    val rideId: Int?,

                    @field:SerializedName("saleTransactionId")
                    val saleTransactionId: Int?,

                    @field:SerializedName("stopDescription")
                    val stopDescription: String?,

                    @field:SerializedName("stopId")
                    val stopId: Int?,

                    @field:SerializedName("transactionUniqueIdentifier")
                    val transactionUniqueIdentifier: String?,

                    @field:SerializedName("transportMeanCode")
                    val transportMeanCode: String?,

                    @field:SerializedName("userProfile")
                    val userProfile: String?,

                    @field:SerializedName("valCompanyId")
                    val valCompanyId: Int?,

                    @field:SerializedName("valForStop")
                    val valForStop: Int?,

                    @field:SerializedName("valOperatorId")
                    val valOperatorId: Int?,

                    @field:SerializedName("validationStatus")
                    val validationStatus: String?,

                    @field:SerializedName("validationType")
                    val validationType: String?,

                    @field:SerializedName("vehicleCode")
                    val vehicleCode: String?,

                    @field:SerializedName("vehicleId")
                    val vehicleId: Int?
            ) {

                // Client identification used for a validation, nested inside Validation. Every
                // field may be null independently.
                data class ClientIdForValidation(

                        @field:SerializedName("cardNumber")
                        val cardNumber: String?,

                        @field:SerializedName("cardType")
                        val cardType: String?,

                        @field:SerializedName("clientIdId")
                        val clientIdId: Int?,

                        @field:SerializedName("clientIdIdentifier")
                        val clientIdIdentifier: String?,

                        @field:SerializedName("clientIdToken")
                        val clientIdToken: String?,

                        @field:SerializedName("clientIdType")
                        val clientIdType: String?
                )

                // Device that recorded a validation. Every field may be null independently.
                data class DeviceForValidation(

                        @field:SerializedName("deviceIdentifier")
                        val deviceIdentifier: String?,

                        @field:SerializedName("deviceSeries")
                        val deviceSeries: String?,

                        @field:SerializedName("deviceType")
                        val deviceType: String?,

                        @field:SerializedName("deviceTypeName")
                        val deviceTypeName: String?
                )
            }
        }
    }

    /**
     * Top-level links of the response. This is a separate type from the per-trip
     * SPOTripOfPassengerGET.Links, even though both declare the same slots.
     */
    data class Links(

            @field:SerializedName("additionalProp1")
            val additionalProp1: AdditionalProp1?,

            @field:SerializedName("additionalProp2")
            val additionalProp2: AdditionalProp2?,

            @field:SerializedName("additionalProp3")
            val additionalProp3: AdditionalProp3?
    ) {

        /**
         * The field set follows a HAL link object. When templated is true, href is a URI template
         * and must be expanded before use.
         */
        data class AdditionalProp1(

                @field:SerializedName("deprecation")
                val deprecation: String?,

                @field:SerializedName("href")
                val href: String?,

                @field:SerializedName("hreflang")
                val hreflang: String?,

                @field:SerializedName("name")
                val name: String?,

                @field:SerializedName("profile")
                val profile: String?,

                @field:SerializedName("rel")
                val rel: String?,

                @field:SerializedName("templated")
                val templated: Boolean?,

                @field:SerializedName("title")
                val title: String?,

                @field:SerializedName("type")
                val type: String?
        )

        /**
         * Same fields as AdditionalProp1, but a distinct type, so values from the two slots never
         * compare equal.
         */
        data class AdditionalProp2(

                @field:SerializedName("deprecation")
                val deprecation: String?,

                @field:SerializedName("href")
                val href: String?,

                @field:SerializedName("hreflang")
                val hreflang: String?,

                @field:SerializedName("name")
                val name: String?,

                @field:SerializedName("profile")
                val profile: String?,

                @field:SerializedName("rel")
                val rel: String?,

                @field:SerializedName("templated")
                val templated: Boolean?,

                @field:SerializedName("title")
                val title: String?,

                @field:SerializedName("type")
                val type: String?
        )

        /**
         * Same fields as AdditionalProp1, but a distinct type, so it is not interchangeable with
         * the other slots or with the per-trip link types.
         */
        data class AdditionalProp3(

                @field:SerializedName("deprecation")
                val deprecation: String?,

                @field:SerializedName("href")
                val href: String?,

                @field:SerializedName("hreflang")
                val hreflang: String?,

                @field:SerializedName("name")
                val name: String?,

                @field:SerializedName("profile")
                val profile: String?,

                @field:SerializedName("rel")
                val rel: String?,

                @field:SerializedName("templated")
                val templated: Boolean?,

                @field:SerializedName("title")
                val title: String?,

                @field:SerializedName("type")
                val type: String?
        )
    }
}
