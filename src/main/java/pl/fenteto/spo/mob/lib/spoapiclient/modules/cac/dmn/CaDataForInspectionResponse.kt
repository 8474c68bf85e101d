/*
 * Gson models for a response that carries a list of client-account records inside "_embedded".
 * Each record nests links, articles, client IDs and balances as separate classes. Gson fills them
 * by reflection, matching JSON keys through the SerializedName annotations aliased as FieldKey.
 * Every property is nullable, so a key missing from the JSON leaves null rather than failing.
 * Callers must check each level, including null elements inside lists, before they read deeper.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class CaDataForInspectionResponse(
    @field:FieldKey("_embedded") var embedded: Embedded?
) {

    /**
     * The key inside "_embedded" must match the server's JSON exactly, or the list stays null with
     * no error. Both a null list and null entries in it are possible.
     */
    data class Embedded(
        @field:FieldKey("spoCADataForInspectionList") var spoCADataForInspectionList: List<SpoCADataForInspection?>?
    ) {

        /**
         * Being a data class with var properties, equality and hash come from every constructor
         * field, so changing one after the object is put in a hash-based set or map breaks lookup.
         */
        data class SpoCADataForInspection(
            @field:FieldKey("actualUserProfile") var actualUserProfile: String?,
            @field:FieldKey("clientAccountId") var clientAccountId: Int?,
            @field:FieldKey("clientAccountStatus") var clientAccountStatus: String?,
            @field:FieldKey("clientAccountType") var clientAccountType: String?,
            @field:FieldKey("kindOfClientAccount") var kindOfClientAccount: String?,
            @field:FieldKey("_links") var links: Links?,
            @field:FieldKey("spoCADataForInspectionArticles") var spoCADataForInspectionArticles: List<SpoCADataForInspectionArticle?>?,
            @field:FieldKey("spoCADataForInspectionCIDs") var spoCADataForInspectionCIDs: List<SpoCADataForInspectionCID?>?,
            @field:FieldKey("spoCADataForInspectionTotalBalances") var spoCADataForInspectionTotalBalances: List<SpoCADataForInspectionTotalBalance?>?
        ) {

            /**
             * The three link slots are typed separately even though their fields are identical, so
             * one cannot be assigned where another is expected, and a change to one leaves the
             * others unchanged.
             */
            data class Links(
                @field:FieldKey("additionalProp1") var additionalProp1: AdditionalProp1?,
                @field:FieldKey("additionalProp2") var additionalProp2: AdditionalProp2?,
                @field:FieldKey("additionalProp3") var additionalProp3: AdditionalProp3?
            ) {

                /**
                 * "templated" maps to Boolean?, so a JSON value that is not a boolean makes Gson
                 * fail the whole parse rather than leave null.
                 */
                data class AdditionalProp1(
                    @field:FieldKey("deprecation") var deprecation: String?,
                    @field:FieldKey("href") var href: String?,
                    @field:FieldKey("hreflang") var hreflang: String?,
                    @field:FieldKey("name") var name: String?,
                    @field:FieldKey("profile") var profile: String?,
                    @field:FieldKey("rel") var rel: String?,
                    @field:FieldKey("templated") var templated: Boolean?,
                    @field:FieldKey("title") var title: String?,
                    @field:FieldKey("type") var type: String?
                )

                data class AdditionalProp2(
                    @field:FieldKey("deprecation") var deprecation: String?,
                    @field:FieldKey("href") var href: String?,
                    @field:FieldKey("hreflang") var hreflang: String?,
                    @field:FieldKey("name") var name: String?,
                    @field:FieldKey("profile") var profile: String?,
                    @field:FieldKey("rel") var rel: String?,
                    @field:FieldKey("templated") var templated: Boolean?,
                    @field:FieldKey("title") var title: String?,
                    @field:FieldKey("type") var type: String?
                )

                data class AdditionalProp3(
                    @field:FieldKey("deprecation") var deprecation: String?,
                    @field:FieldKey("href") var href: String?,
                    @field:FieldKey("hreflang") var hreflang: String?,
                    @field:FieldKey("name") var name: String?,
                    @field:FieldKey("profile") var profile: String?,
                    @field:FieldKey("rel") var rel: String?,
                    @field:FieldKey("templated") var templated: Boolean?,
                    @field:FieldKey("title") var title: String?,
                    @field:FieldKey("type") var type: String?
                )
            }

            /**
             * Time fields such as validFrom, validTo and activationFrom stay raw strings with no
             * parsing here. A null list or null entries in "spoCAAvailableServices" must be
             * handled. Numeric fields are Int?, so Gson rejects a fractional or out-of-range
             * number such as 2.5 or 3000000000.
             */
            data class SpoCADataForInspectionArticle(
                @field:FieldKey("activationFrom") var activationFrom: String?,
                @field:FieldKey("contractClass") var contractClass: String?,
                @field:FieldKey("contractId") var contractId: Int?,
                @field:FieldKey("contractType") var contractType: String?,
                @field:FieldKey("firstValidationTime") var firstValidationTime: String?,
                @field:FieldKey("numberOfCheckIn") var numberOfCheckIn: Int?,
                @field:FieldKey("numberOfCheckOut") var numberOfCheckOut: Int?,
                @field:FieldKey("productId") var productId: Int?,
                @field:FieldKey("productType") var productType: String?,
                @field:FieldKey("quantity") var quantity: Int?,
                @field:FieldKey("rideCode") var rideCode: String?,
                @field:FieldKey("rideId") var rideId: Int?,
                @field:FieldKey("spoCAAvailableServices") var spoCAAvailableServices: List<SpoCAAvailableService?>?,
                @field:FieldKey("stopCode") var stopCode: String?,
                @field:FieldKey("stopDescription") var stopDescription: String?,
                @field:FieldKey("stopId") var stopId: Int?,
                @field:FieldKey("usedLimit") var usedLimit: Int?,
                @field:FieldKey("validFrom") var validFrom: String?,
                @field:FieldKey("validTo") var validTo: String?,
                @field:FieldKey("vehicleIdentifier") var vehicleIdentifier: String?
            ) {

                // "order" is deserialized as given, and the list is not sorted by it here.
                data class SpoCAAvailableService(
                    @field:FieldKey("order") var order: Int?,
                    @field:FieldKey("service") var service: String?,
                    @field:FieldKey("serviceType") var serviceType: String?
                )
            }

            /**
             * Each entry pairs a numeric id with string identifier, token and type, and any of
             * them may be null.
             */
            data class SpoCADataForInspectionCID(
                @field:FieldKey("clientIdId") var clientIdId: Int?,
                @field:FieldKey("clientIdIdentifier") var clientIdIdentifier: String?,
                @field:FieldKey("clientIdToken") var clientIdToken: String?,
                @field:FieldKey("clientIdType") var clientIdType: String?
            )

            /**
             * Balances are Int?, so Gson will not accept a decimal amount such as 12.50. The key
             * "typOfPayMean" must keep the exact spelling the server sends.
             */
            data class SpoCADataForInspectionTotalBalance(
                @field:FieldKey("availableTotalBalance") var availableTotalBalance: Int?,
                @field:FieldKey("totalBalance") var totalBalance: Int?,
                @field:FieldKey("typOfPayMean") var typOfPayMean: String?
            )
        }
    }
}
