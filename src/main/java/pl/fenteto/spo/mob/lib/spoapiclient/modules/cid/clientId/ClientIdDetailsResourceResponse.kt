package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Mirrors a paged list response: the entries sit under the "_embedded" key, and the paging data
 * sits under "page". The paging data is nullable, so callers must handle a response that has no
 * page block.
 */
data class ClientIdDetailsResourceResponse(
        @SerializedName("_embedded") var embedded: Embedded,
        @SerializedName("page") var page: Page?
) {
    /**
     * The list type is non-nullable, so this model expects the entries key to be present, even
     * when it holds no items.
     */
    data class Embedded(
            @SerializedName("clientIdDetailsResourceLightList") var clientIdDetailsResourceLightList: List<ClientIdDetailsResourceLight>
    ) {
        /**
         * Non-null fields (clientIdId, clientIdMedia, userProfile) are the ones each entry is
         * expected to carry. Fields typed Any? stay untyped, so callers must check the runtime
         * type before reading them.
         */
        data class ClientIdDetailsResourceLight(
                @SerializedName("birthDate") var birthDate: Any?,
                @SerializedName("birthPlace") var birthPlace: Any?,
                @SerializedName("clientIdId") var clientIdId: Int,
                @SerializedName("clientIdMedia") var clientIdMedia: ClientIdMedia,
                @SerializedName("clientIdType") var clientIdType: String?,
                @SerializedName("contractClass") var contractClass: String?,
                @SerializedName("contractClassDescription") var contractClassDescription: String?,
                @SerializedName("customerEnabled") var customerEnabled: Boolean?,
                @SerializedName("customerNotes") var customerNotes: Any?,
                @SerializedName("customerUID") var customerUID: String?,
                @SerializedName("enabled") var enabled: Boolean?,
                @SerializedName("gender") var gender: Any?,
                @SerializedName("lastModification") var lastModification: String?,
                @SerializedName("name") var name: String?,
                @SerializedName("nationality") var nationality: String?,
                @SerializedName("nationalityDesc") var nationalityDesc: Any?,
                @SerializedName("notes") var notes: Any?,
                @SerializedName("priceCode") var priceCode: String?,
                @SerializedName("priceCodeDescription") var priceCodeDescription: String?,
                @SerializedName("profession") var profession: Any?,
                @SerializedName("professionDesc") var professionDesc: Any?,
                @SerializedName("servicedClientId") var servicedClientId: Int?,
                @SerializedName("surname") var surname: Any?,
                @SerializedName("tariffProfile") var tariffProfile: String?,
                @SerializedName("taxCode") var taxCode: Any?,
                @SerializedName("userProfile") var userProfile: String
        ) {
            // Every field except balanceLastModification is non-null. Card identity, status,
            // balance, counter and expiry are therefore treated as always present for a media
            // entry.
            data class ClientIdMedia(
                    @SerializedName("balanceLastModification") var balanceLastModification: String?,
                    @SerializedName("cardEnable") var cardEnable: Boolean,
                    @SerializedName("cardId") var cardId: Int,
                    @SerializedName("cardNumber") var cardNumber: String,
                    @SerializedName("cardType") var cardType: String,
                    @SerializedName("cardUID") var cardUID: String,
                    @SerializedName("epursBalance") var epursBalance: Double,
                    @SerializedName("epursOperCounterVal") var epursOperCounterVal: Int,
                    @SerializedName("expireDate") var expireDate: String,
                    @SerializedName("loadedContracts") var loadedContracts: List<LoadedContract>,
                    @SerializedName("statusCode") var statusCode: Int
            ) {
                /**
                 * Only contractNumber is non-null here, so any other field of a loaded contract
                 * may be missing. validFrom and validTo are untyped and need a type check before
                 * use.
                 */
                data class LoadedContract(
                        @SerializedName("contractClass") var contractClass: String?,
                        @SerializedName("contractCodeInternal") var contractCodeInternal: String?,
                        @SerializedName("contractDescriptions") var contractDescriptions: List<ContractDescription>?,
                        @SerializedName("contractId") var contractId: Int?,
                        @SerializedName("contractNumber") var contractNumber: Int,
                        @SerializedName("customerUID") var customerUID: String?,
                        @SerializedName("description") var description: String?,
                        @SerializedName("enabled") var enabled: Boolean?,
                        @SerializedName("fullDescription") var fullDescription: String?,
                        @SerializedName("line") var line: Int?,
                        @SerializedName("notes") var notes: String?,
                        @SerializedName("priceCode") var priceCode: String?,
                        @SerializedName("quantity") var quantity: Int?,
                        @SerializedName("release") var release: String?,
                        @SerializedName("ridesLastUpdate") var ridesLastUpdate: String?,
                        @SerializedName("ridesOperationCounter") var ridesOperationCounter: Int?,
                        @SerializedName("service1") var service1: Int?,
                        @SerializedName("service2") var service2: Int?,
                        @SerializedName("service3") var service3: Int?,
                        @SerializedName("service4") var service4: Int?,
                        @SerializedName("service5") var service5: Int?,
                        @SerializedName("tariffCodeInternal") var tariffCodeInternal: String?,
                        @SerializedName("tariffId") var tariffId: Int?,
                        @SerializedName("tariffProfile") var tariffProfile: String?,
                        @SerializedName("userProfile") var userProfile: String?,
                        @SerializedName("validFrom") var validFrom: Any?,
                        @SerializedName("validTo") var validTo: Any?
                ) {
                    // The description is untyped while fullDescription is a String. Each entry
                    // carries its own languageCode, so the list can hold one description per
                    // language.
                    data class ContractDescription(
                            @SerializedName("description") var description: Any?,
                            @SerializedName("fullDescription") var fullDescription: String?,
                            @SerializedName("languageCode") var languageCode: String?
                    )
                }
            }
        }
    }
}
