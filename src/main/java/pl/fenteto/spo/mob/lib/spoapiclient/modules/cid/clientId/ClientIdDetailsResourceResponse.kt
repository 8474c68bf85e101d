/*
 * Describes the JSON body of a paged client-ID details response so Gson can turn it into nested
 * Kotlin objects. The top level holds an embedded list and optional paging data. Each list entry
 * is one client record with its media card, each card lists its loaded contracts, and each
 * contract has per-language descriptions. Gson matches every property to the JSON key in its
 * FieldKey annotation, which is SerializedName imported under another name. All properties are
 * var, so a parsed object can be changed in place after reading.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * The _embedded key starts with an underscore, so the annotation maps it onto the plain Kotlin
 * name embedded. Page is nullable, so a body without paging data still gives an object, with page
 * set to null.
 */
data class ClientIdDetailsResourceResponse(
        @FieldKey("_embedded") var embedded: Embedded,
        @FieldKey("page") var page: Page?
) {
    /**
     * Gson reads the JSON array under clientIdDetailsResourceLightList into a List in the order
     * the entries arrive; an empty array gives an empty list.
     */
    data class Embedded(
            @FieldKey("clientIdDetailsResourceLightList") var clientIdDetailsResourceLightList: List<ClientIdDetailsResourceLight>
    ) {
        /**
         * One client record. Properties typed Any? take whatever JSON value arrives. With default
         * Gson settings a string becomes String, a number becomes Double, an object becomes a map
         * and null stays null, so callers must check the runtime type before use.
         */
        data class ClientIdDetailsResourceLight(
                @FieldKey("birthDate") var birthDate: Any?,
                @FieldKey("birthPlace") var birthPlace: Any?,
                @FieldKey("clientIdId") var clientIdId: Int,
                @FieldKey("clientIdMedia") var clientIdMedia: ClientIdMedia,
                @FieldKey("clientIdType") var clientIdType: String?,
                @FieldKey("contractClass") var contractClass: String?,
                @FieldKey("contractClassDescription") var contractClassDescription: String?,
                @FieldKey("customerEnabled") var customerEnabled: Boolean?,
                @FieldKey("customerNotes") var customerNotes: Any?,
                @FieldKey("customerUID") var customerUID: String?,
                @FieldKey("enabled") var enabled: Boolean?,
                @FieldKey("gender") var gender: Any?,
                @FieldKey("lastModification") var lastModification: String?,
                @FieldKey("name") var name: String?,
                @FieldKey("nationality") var nationality: String?,
                @FieldKey("nationalityDesc") var nationalityDesc: Any?,
                @FieldKey("notes") var notes: Any?,
                @FieldKey("priceCode") var priceCode: String?,
                @FieldKey("priceCodeDescription") var priceCodeDescription: String?,
                @FieldKey("profession") var profession: Any?,
                @FieldKey("professionDesc") var professionDesc: Any?,
                @FieldKey("servicedClientId") var servicedClientId: Int?,
                @FieldKey("surname") var surname: Any?,
                @FieldKey("tariffProfile") var tariffProfile: String?,
                @FieldKey("taxCode") var taxCode: Any?,
                @FieldKey("userProfile") var userProfile: String
        ) {
            // The card attached to one client. Because epursBalance is a Double, JSON values such
            // as 12.5 and 12 both parse. Date-like fields such as expireDate stay raw strings and
            // are not turned into dates.
            data class ClientIdMedia(
                    @FieldKey("balanceLastModification") var balanceLastModification: String?,
                    @FieldKey("cardEnable") var cardEnable: Boolean,
                    @FieldKey("cardId") var cardId: Int,
                    @FieldKey("cardNumber") var cardNumber: String,
                    @FieldKey("cardType") var cardType: String,
                    @FieldKey("cardUID") var cardUID: String,
                    @FieldKey("epursBalance") var epursBalance: Double,
                    @FieldKey("epursOperCounterVal") var epursOperCounterVal: Int,
                    @FieldKey("expireDate") var expireDate: String,
                    @FieldKey("loadedContracts") var loadedContracts: List<LoadedContract>,
                    @FieldKey("statusCode") var statusCode: Int
            ) {
                /**
                 * One contract loaded on the card. Only contractNumber has a non-null type and
                 * every other property is nullable. The form of validFrom and validTo depends on
                 * the JSON sent, because both are Any?.
                 */
                data class LoadedContract(
                        @FieldKey("contractClass") var contractClass: String?,
                        @FieldKey("contractCodeInternal") var contractCodeInternal: String?,
                        @FieldKey("contractDescriptions") var contractDescriptions: List<ContractDescription>?,
                        @FieldKey("contractId") var contractId: Int?,
                        @FieldKey("contractNumber") var contractNumber: Int,
                        @FieldKey("customerUID") var customerUID: String?,
                        @FieldKey("description") var description: String?,
                        @FieldKey("enabled") var enabled: Boolean?,
                        @FieldKey("fullDescription") var fullDescription: String?,
                        @FieldKey("line") var line: Int?,
                        @FieldKey("notes") var notes: String?,
                        @FieldKey("priceCode") var priceCode: String?,
                        @FieldKey("quantity") var quantity: Int?,
                        @FieldKey("release") var release: String?,
                        @FieldKey("ridesLastUpdate") var ridesLastUpdate: String?,
                        @FieldKey("ridesOperationCounter") var ridesOperationCounter: Int?,
                        @FieldKey("service1") var service1: Int?,
                        @FieldKey("service2") var service2: Int?,
                        @FieldKey("service3") var service3: Int?,
                        @FieldKey("service4") var service4: Int?,
                        @FieldKey("service5") var service5: Int?,
                        @FieldKey("tariffCodeInternal") var tariffCodeInternal: String?,
                        @FieldKey("tariffId") var tariffId: Int?,
                        @FieldKey("tariffProfile") var tariffProfile: String?,
                        @FieldKey("userProfile") var userProfile: String?,
                        @FieldKey("validFrom") var validFrom: Any?,
                        @FieldKey("validTo") var validTo: Any?
                ) {
                    // A description of the contract in one language, keyed by languageCode;
                    // description is Any? while fullDescription is a String.
                    data class ContractDescription(
                            @FieldKey("description") var description: Any?,
                            @FieldKey("fullDescription") var fullDescription: String?,
                            @FieldKey("languageCode") var languageCode: String?
                    )
                }
            }
        }
    }
}
