package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with no default, so a missing key leaves null rather than failing.
 * Callers check each level, from embedded down to the list entries.
 */
data class CaDataForInspectionResponse(
    @field:SerializedName("_embedded") var embedded: Embedded?
) {

    /**
     * Both the list and its entries may be null. An empty response and a null entry both have to
     * be filtered out before use.
     */
    data class Embedded(
        @field:SerializedName("spoCADataForInspectionList") var spoCADataForInspectionList: List<SpoCADataForInspection?>?
    ) {

        /**
         * clientAccountId is Int?, so an id above 2147483647 on the wire does not fit here. The
         * SerializedName value, not the property name, gives the key, as "_links" to links shows.
         */
        data class SpoCADataForInspection(
            @field:SerializedName("actualUserProfile") var actualUserProfile: String?,
            @field:SerializedName("clientAccountId") var clientAccountId: Int?,
            @field:SerializedName("clientAccountStatus") var clientAccountStatus: String?,
            @field:SerializedName("clientAccountType") var clientAccountType: String?,
            @field:SerializedName("kindOfClientAccount") var kindOfClientAccount: String?,
            @field:SerializedName("_links") var links: Links?,
            @field:SerializedName("spoCADataForInspectionArticles") var spoCADataForInspectionArticles: List<SpoCADataForInspectionArticle?>?,
            @field:SerializedName("spoCADataForInspectionCIDs") var spoCADataForInspectionCIDs: List<SpoCADataForInspectionCID?>?,
            @field:SerializedName("spoCADataForInspectionTotalBalances") var spoCADataForInspectionTotalBalances: List<SpoCADataForInspectionTotalBalance?>?
        ) {

            /**
             * These three classes have identical fields but are separate types, so one cannot be
             * assigned to another. A field added to one has to be repeated in the others to keep
             * them alike.
             */
            data class Links(
                @field:SerializedName("additionalProp1") var additionalProp1: AdditionalProp1?,
                @field:SerializedName("additionalProp2") var additionalProp2: AdditionalProp2?,
                @field:SerializedName("additionalProp3") var additionalProp3: AdditionalProp3?
            ) {

                /**
                 * templated is Boolean?, so an absent flag stays null and is not read as false.
                 */
                data class AdditionalProp1(
                    @field:SerializedName("deprecation") var deprecation: String?,
                    @field:SerializedName("href") var href: String?,
                    @field:SerializedName("hreflang") var hreflang: String?,
                    @field:SerializedName("name") var name: String?,
                    @field:SerializedName("profile") var profile: String?,
                    @field:SerializedName("rel") var rel: String?,
                    @field:SerializedName("templated") var templated: Boolean?,
                    @field:SerializedName("title") var title: String?,
                    @field:SerializedName("type") var type: String?
                )

                data class AdditionalProp2(
                    @field:SerializedName("deprecation") var deprecation: String?,
                    @field:SerializedName("href") var href: String?,
                    @field:SerializedName("hreflang") var hreflang: String?,
                    @field:SerializedName("name") var name: String?,
                    @field:SerializedName("profile") var profile: String?,
                    @field:SerializedName("rel") var rel: String?,
                    @field:SerializedName("templated") var templated: Boolean?,
                    @field:SerializedName("title") var title: String?,
                    @field:SerializedName("type") var type: String?
                )

                data class AdditionalProp3(
                    @field:SerializedName("deprecation") var deprecation: String?,
                    @field:SerializedName("href") var href: String?,
                    @field:SerializedName("hreflang") var hreflang: String?,
                    @field:SerializedName("name") var name: String?,
                    @field:SerializedName("profile") var profile: String?,
                    @field:SerializedName("rel") var rel: String?,
                    @field:SerializedName("templated") var templated: Boolean?,
                    @field:SerializedName("title") var title: String?,
                    @field:SerializedName("type") var type: String?
                )
            }

            /**
             * Dates and times stay raw strings, so parsing and time zones fall to the caller.
             * Nothing here ties the check-in or check-out counts to quantity or usedLimit.
             */
            data class SpoCADataForInspectionArticle(
                @field:SerializedName("activationFrom") var activationFrom: String?,
                @field:SerializedName("contractClass") var contractClass: String?,
                @field:SerializedName("contractId") var contractId: Int?,
                @field:SerializedName("contractType") var contractType: String?,
                @field:SerializedName("firstValidationTime") var firstValidationTime: String?,
                @field:SerializedName("numberOfCheckIn") var numberOfCheckIn: Int?,
                @field:SerializedName("numberOfCheckOut") var numberOfCheckOut: Int?,
                @field:SerializedName("productId") var productId: Int?,
                @field:SerializedName("productType") var productType: String?,
                @field:SerializedName("quantity") var quantity: Int?,
                @field:SerializedName("rideCode") var rideCode: String?,
                @field:SerializedName("rideId") var rideId: Int?,
                @field:SerializedName("spoCAAvailableServices") var spoCAAvailableServices: List<SpoCAAvailableService?>?,
                @field:SerializedName("stopCode") var stopCode: String?,
                @field:SerializedName("stopDescription") var stopDescription: String?,
                @field:SerializedName("stopId") var stopId: Int?,
                @field:SerializedName("usedLimit") var usedLimit: Int?,
                @field:SerializedName("validFrom") var validFrom: String?,
                @field:SerializedName("validTo") var validTo: String?,
                @field:SerializedName("vehicleIdentifier") var vehicleIdentifier: String?
            ) {

                // order is kept as received, and the list is not sorted by it here.
                data class SpoCAAvailableService(
                    @field:SerializedName("order") var order: Int?,
                    @field:SerializedName("service") var service: String?,
                    @field:SerializedName("serviceType") var serviceType: String?
                )
            }

            data class SpoCADataForInspectionCID(
                @field:SerializedName("clientIdId") var clientIdId: Int?,
                @field:SerializedName("clientIdIdentifier") var clientIdIdentifier: String?,
                @field:SerializedName("clientIdToken") var clientIdToken: String?,
                @field:SerializedName("clientIdType") var clientIdType: String?
            )

            /**
             * A missing balance is null, not 0, and no unit is given. typOfPayMean follows the
             * spelling of its key.
             */
            data class SpoCADataForInspectionTotalBalance(
                @field:SerializedName("availableTotalBalance") var availableTotalBalance: Int?,
                @field:SerializedName("totalBalance") var totalBalance: Int?,
                @field:SerializedName("typOfPayMean") var typOfPayMean: String?
            )
        }
    }
}
