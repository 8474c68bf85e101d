package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Every property is a nullable var, so callers must handle null at each level, as in
 * embedded?.sPOTariffProfileV2List?.firstOrNull(). These are data classes with var properties, so
 * equals and hashCode follow the current values. An instance changed after being put in a HashSet,
 * or used as a map key, can no longer be found there.
 */
data class TariffProfilesV2Response(
    @b_2("_embedded")
    var embedded: Embedded?,
    @b_2("_links")
    var links: Links?,
    @b_2("page")
    var page: Page?
) {
    /**
     * A null list and an empty list are different values, so two Embedded instances that differ
     * only in this way are not equal.
     */
    data class Embedded(
        @b_2("sPOTariffProfileV2List")
        var sPOTariffProfileV2List: List<SPOTariffProfileV2>?
    ) {
        /**
         * Inside this class the name Links resolves to the nested SPOTariffProfileV2.Links, not to
         * TariffProfilesV2Response.Links. The two have the same shape but are unrelated types, so
         * one cannot be assigned to the other without copying each field.
         */
        data class SPOTariffProfileV2(
            @b_2("enabled")
            var enabled: Boolean?,
            @b_2("expiryDate")
            var expiryDate: String?,
            @b_2("extOfferCode")
            var extOfferCode: Int?,
            @b_2("kindOfTProfile")
            var kindOfTProfile: String?,
            @b_2("_links")
            var links: Links?,
            @b_2("shortDescription")
            var shortDescription: String?,
            @b_2("tProfileCode")
            var tProfileCode: String?,
            @b_2("tariffList")
            var tariffList: List<Tariff>?,
            @b_2("tariffProfileDescription")
            var tariffProfileDescription: String?,
            @b_2("tariffProfileDescriptions")
            var tariffProfileDescriptions: List<TariffProfileDescription>?,
            @b_2("tariffProfileId")
            var tariffProfileId: Int?,
            @b_2("theRightToDiscount")
            var theRightToDiscount: String?,
            @b_2("tprofileOfferOfCompanyV2List")
            var tprofileOfferOfCompanyV2List: List<TprofileOfferOfCompanyV2>?,
            @b_2("tprofileRule")
            var tprofileRule: TprofileRule?,
            @b_2("typeOfTProfile")
            var typeOfTProfile: String?
        ) {
            /**
             * AdditionalProp1, AdditionalProp2 and AdditionalProp3 are separate classes with
             * identical fields. Data-class equality never holds between instances of different
             * ones, even when every field matches.
             */
            data class Links(
                @b_2("additionalProp1")
                var additionalProp1: AdditionalProp1?,
                @b_2("additionalProp2")
                var additionalProp2: AdditionalProp2?,
                @b_2("additionalProp3")
                var additionalProp3: AdditionalProp3?
            ) {
                data class AdditionalProp1(
                    @b_2("deprecation")
                    var deprecation: String?,
                    @b_2("href")
                    var href: String?,
                    @b_2("hreflang")
                    var hreflang: String?,
                    @b_2("name")
                    var name: String?,
                    @b_2("profile")
                    var profile: String?,
                    @b_2("templated")
                    var templated: Boolean?,
                    @b_2("title")
                    var title: String?,
                    @b_2("type")
                    var type: String?
                )

                data class AdditionalProp2(
                    @b_2("deprecation")
                    var deprecation: String?,
                    @b_2("href")
                    var href: String?,
                    @b_2("hreflang")
                    var hreflang: String?,
                    @b_2("name")
                    var name: String?,
                    @b_2("profile")
                    var profile: String?,
                    @b_2("templated")
                    var templated: Boolean?,
                    @b_2("title")
                    var title: String?,
                    @b_2("type")
                    var type: String?
                )

                data class AdditionalProp3(
                    @b_2("deprecation")
                    var deprecation: String?,
                    @b_2("href")
                    var href: String?,
                    @b_2("hreflang")
                    var hreflang: String?,
                    @b_2("name")
                    var name: String?,
                    @b_2("profile")
                    var profile: String?,
                    @b_2("templated")
                    var templated: Boolean?,
                    @b_2("title")
                    var title: String?,
                    @b_2("type")
                    var type: String?
                )
            }

            /**
             * Holds only an id, and tariffList compares element by element in order, so the same
             * ids in another order are not equal.
             */
            data class Tariff(
                @b_2("tariffId")
                var tariffId: Int?
            )

            /**
             * The list holding these places no limit on how many entries share a languageCode.
             */
            data class TariffProfileDescription(
                @b_2("description")
                var description: String?,
                @b_2("fullDescription")
                var fullDescription: String?,
                @b_2("languageCode")
                var languageCode: String?,
                @b_2("shortDescri")
                var shortDescri: String?
            )

            /**
             * Holds only an id, and the enclosing list compares in order, so reordering makes two
             * profiles unequal.
             */
            data class TprofileOfferOfCompanyV2(
                @b_2("offerOfCompanyId")
                var offerOfCompanyId: Int?
            )

            /**
             * All bounds are nullable Ints. Nothing here checks that ageFrom is not above ageTo,
             * or that day and month numbers fall in calendar range.
             */
            data class TprofileRule(
                @b_2("ageFrom")
                var ageFrom: Int?,
                @b_2("ageTo")
                var ageTo: Int?,
                @b_2("birthDayFromRules")
                var birthDayFromRules: List<BirthDayFromRule>?,
                @b_2("dayNumberTo")
                var dayNumberTo: Int?,
                @b_2("monthNumberTo")
                var monthNumberTo: Int?,
                @b_2("toBirthDay")
                var toBirthDay: Boolean?,
                @b_2("tprofileRuleType")
                var tprofileRuleType: String?
            ) {
                /**
                 * As with TprofileRule, these fields are not validated, so a from bound greater
                 * than its to bound is accepted as is.
                 */
                data class BirthDayFromRule(
                    @b_2("dayNumberCompareFrom")
                    var dayNumberCompareFrom: Int?,
                    @b_2("dayNumberCompareTo")
                    var dayNumberCompareTo: Int?,
                    @b_2("dayNumberFrom")
                    var dayNumberFrom: Int?,
                    @b_2("dayNumberTo")
                    var dayNumberTo: Int?,
                    @b_2("monthNumberCompareFrom")
                    var monthNumberCompareFrom: Int?,
                    @b_2("monthNumberCompareTo")
                    var monthNumberCompareTo: Int?,
                    @b_2("monthNumberFrom")
                    var monthNumberFrom: Int?,
                    @b_2("monthNumberTo")
                    var monthNumberTo: Int?,
                    @b_2("toBirthDay")
                    var toBirthDay: Boolean?
                )
            }
        }
    }

    /**
     * This is the response-level type, separate from the per-profile Links nested in
     * SPOTariffProfileV2.
     */
    data class Links(
        @b_2("additionalProp1")
        var additionalProp1: AdditionalProp1?,
        @b_2("additionalProp2")
        var additionalProp2: AdditionalProp2?,
        @b_2("additionalProp3")
        var additionalProp3: AdditionalProp3?
    ) {
        data class AdditionalProp1(
            @b_2("deprecation")
            var deprecation: String?,
            @b_2("href")
            var href: String?,
            @b_2("hreflang")
            var hreflang: String?,
            @b_2("name")
            var name: String?,
            @b_2("profile")
            var profile: String?,
            @b_2("templated")
            var templated: Boolean?,
            @b_2("title")
            var title: String?,
            @b_2("type")
            var type: String?
        )

        data class AdditionalProp2(
            @b_2("deprecation")
            var deprecation: String?,
            @b_2("href")
            var href: String?,
            @b_2("hreflang")
            var hreflang: String?,
            @b_2("name")
            var name: String?,
            @b_2("profile")
            var profile: String?,
            @b_2("templated")
            var templated: Boolean?,
            @b_2("title")
            var title: String?,
            @b_2("type")
            var type: String?
        )

        data class AdditionalProp3(
            @b_2("deprecation")
            var deprecation: String?,
            @b_2("href")
            var href: String?,
            @b_2("hreflang")
            var hreflang: String?,
            @b_2("name")
            var name: String?,
            @b_2("profile")
            var profile: String?,
            @b_2("templated")
            var templated: Boolean?,
            @b_2("title")
            var title: String?,
            @b_2("type")
            var type: String?
        )
    }
}
