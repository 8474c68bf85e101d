/*
 * Holds the JSON shape of a paged list of tariff profiles, which Gson fills through the
 * @SerializedName keys. The top-level response wraps an embedded list of profiles, a link block
 * and a Page. Each profile nests its own links, tariff ids, per-language descriptions, company
 * offer ids and an age or birthday rule. Every property is a nullable var with no default, so a
 * key absent from the JSON is left null, and callers must null-check each level before reading
 * deeper.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * The JSON keys with a leading underscore are bound only through the annotations. Renaming a
 * Kotlin property is safe, but changing an annotation string silently leaves that field null on
 * every response.
 */
data class TariffProfilesV2Response(
    @SerializedName("_embedded")
    var embedded: Embedded?,
    @SerializedName("_links")
    var links: Links?,
    @SerializedName("page")
    var page: Page?
) {
    /**
     * A null embedded and an empty sPOTariffProfileV2List are different cases. The first means the
     * key was missing, the second that the list came back with no profiles.
     */
    data class Embedded(
        @SerializedName("sPOTariffProfileV2List")
        var sPOTariffProfileV2List: List<SPOTariffProfileV2>?
    ) {
        /**
         * Inside this class the name Links resolves to the nested SPOTariffProfileV2.Links, not
         * the top-level TariffProfilesV2Response.Links. The two have the same fields but are
         * distinct types and cannot be assigned to each other. The JSON carries both
         * tariffProfileDescription and tariffProfileDescriptions, and each is filled
         * independently. expiryDate stays a raw string here, so any date parsing is up to the
         * caller.
         */
        data class SPOTariffProfileV2(
            @SerializedName("enabled")
            var enabled: Boolean?,
            @SerializedName("expiryDate")
            var expiryDate: String?,
            @SerializedName("extOfferCode")
            var extOfferCode: Int?,
            @SerializedName("kindOfTProfile")
            var kindOfTProfile: String?,
            @SerializedName("_links")
            var links: Links?,
            @SerializedName("shortDescription")
            var shortDescription: String?,
            @SerializedName("tProfileCode")
            var tProfileCode: String?,
            @SerializedName("tariffList")
            var tariffList: List<Tariff>?,
            @SerializedName("tariffProfileDescription")
            var tariffProfileDescription: String?,
            @SerializedName("tariffProfileDescriptions")
            var tariffProfileDescriptions: List<TariffProfileDescription>?,
            @SerializedName("tariffProfileId")
            var tariffProfileId: Int?,
            @SerializedName("theRightToDiscount")
            var theRightToDiscount: String?,
            @SerializedName("tprofileOfferOfCompanyV2List")
            var tprofileOfferOfCompanyV2List: List<TprofileOfferOfCompanyV2>?,
            @SerializedName("tprofileRule")
            var tprofileRule: TprofileRule?,
            @SerializedName("typeOfTProfile")
            var typeOfTProfile: String?
        ) {
            /**
             * Each of the three slots has its own type, even though all three declare the same
             * eight fields. Data class equality also checks the class, so an AdditionalProp1 never
             * equals an AdditionalProp2 holding the same values.
             */
            data class Links(
                @SerializedName("additionalProp1")
                var additionalProp1: AdditionalProp1?,
                @SerializedName("additionalProp2")
                var additionalProp2: AdditionalProp2?,
                @SerializedName("additionalProp3")
                var additionalProp3: AdditionalProp3?
            ) {
                /**
                 * A missing templated key stays null rather than false, so callers choose the
                 * default themselves.
                 */
                data class AdditionalProp1(
                    @SerializedName("deprecation")
                    var deprecation: String?,
                    @SerializedName("href")
                    var href: String?,
                    @SerializedName("hreflang")
                    var hreflang: String?,
                    @SerializedName("name")
                    var name: String?,
                    @SerializedName("profile")
                    var profile: String?,
                    @SerializedName("templated")
                    var templated: Boolean?,
                    @SerializedName("title")
                    var title: String?,
                    @SerializedName("type")
                    var type: String?
                )

                /**
                 * Has the same fields as AdditionalProp1, and Gson fills it the same way from the
                 * additionalProp2 key.
                 */
                data class AdditionalProp2(
                    @SerializedName("deprecation")
                    var deprecation: String?,
                    @SerializedName("href")
                    var href: String?,
                    @SerializedName("hreflang")
                    var hreflang: String?,
                    @SerializedName("name")
                    var name: String?,
                    @SerializedName("profile")
                    var profile: String?,
                    @SerializedName("templated")
                    var templated: Boolean?,
                    @SerializedName("title")
                    var title: String?,
                    @SerializedName("type")
                    var type: String?
                )

                /**
                 * Has the same fields as the other two slots, and Gson fills it from the
                 * additionalProp3 key.
                 */
                data class AdditionalProp3(
                    @SerializedName("deprecation")
                    var deprecation: String?,
                    @SerializedName("href")
                    var href: String?,
                    @SerializedName("hreflang")
                    var hreflang: String?,
                    @SerializedName("name")
                    var name: String?,
                    @SerializedName("profile")
                    var profile: String?,
                    @SerializedName("templated")
                    var templated: Boolean?,
                    @SerializedName("title")
                    var title: String?,
                    @SerializedName("type")
                    var type: String?
                )
            }

            /**
             * Only tariffId is read, and Gson skips any other key in a tariff object. A number
             * that does not fit an Int, such as 3000000000 or 1.5, makes Gson fail the whole parse
             * instead of leaving this field null.
             */
            data class Tariff(
                @SerializedName("tariffId")
                var tariffId: Int?
            )

            /**
             * The property shortDescri is bound to the key shortDescri, not shortDescription.
             * Because the names differ from the parent profile's field, the two are never filled
             * from each other.
             */
            data class TariffProfileDescription(
                @SerializedName("description")
                var description: String?,
                @SerializedName("fullDescription")
                var fullDescription: String?,
                @SerializedName("languageCode")
                var languageCode: String?,
                @SerializedName("shortDescri")
                var shortDescri: String?
            )

            /**
             * Holds only the company offer id, and an empty list means no offers were listed for
             * the profile.
             */
            data class TprofileOfferOfCompanyV2(
                @SerializedName("offerOfCompanyId")
                var offerOfCompanyId: Int?
            )

            /**
             * No range check happens here. An ageFrom greater than ageTo, or a monthNumberTo of
             * 13, is kept exactly as received, and any rule logic must validate it.
             */
            data class TprofileRule(
                @SerializedName("ageFrom")
                var ageFrom: Int?,
                @SerializedName("ageTo")
                var ageTo: Int?,
                @SerializedName("birthDayFromRules")
                var birthDayFromRules: List<BirthDayFromRule>?,
                @SerializedName("dayNumberTo")
                var dayNumberTo: Int?,
                @SerializedName("monthNumberTo")
                var monthNumberTo: Int?,
                @SerializedName("toBirthDay")
                var toBirthDay: Boolean?,
                @SerializedName("tprofileRuleType")
                var tprofileRuleType: String?
            ) {
                /**
                 * Each field keeps whatever Int or null the JSON holds, and the list may contain
                 * several of these rules for one profile rule. toBirthDay appears both here and on
                 * the enclosing TprofileRule, and the two are read independently.
                 */
                data class BirthDayFromRule(
                    @SerializedName("dayNumberCompareFrom")
                    var dayNumberCompareFrom: Int?,
                    @SerializedName("dayNumberCompareTo")
                    var dayNumberCompareTo: Int?,
                    @SerializedName("dayNumberFrom")
                    var dayNumberFrom: Int?,
                    @SerializedName("dayNumberTo")
                    var dayNumberTo: Int?,
                    @SerializedName("monthNumberCompareFrom")
                    var monthNumberCompareFrom: Int?,
                    @SerializedName("monthNumberCompareTo")
                    var monthNumberCompareTo: Int?,
                    @SerializedName("monthNumberFrom")
                    var monthNumberFrom: Int?,
                    @SerializedName("monthNumberTo")
                    var monthNumberTo: Int?,
                    @SerializedName("toBirthDay")
                    var toBirthDay: Boolean?
                )
            }
        }
    }

    /**
     * Belongs to the response as a whole. It is a separate type from the per-profile Links above,
     * even though it has the same shape.
     */
    data class Links(
        @SerializedName("additionalProp1")
        var additionalProp1: AdditionalProp1?,
        @SerializedName("additionalProp2")
        var additionalProp2: AdditionalProp2?,
        @SerializedName("additionalProp3")
        var additionalProp3: AdditionalProp3?
    ) {
        /**
         * Has the same fields as the per-profile AdditionalProp1 but is a separate class, so
         * converting between them means copying each field.
         */
        data class AdditionalProp1(
            @SerializedName("deprecation")
            var deprecation: String?,
            @SerializedName("href")
            var href: String?,
            @SerializedName("hreflang")
            var hreflang: String?,
            @SerializedName("name")
            var name: String?,
            @SerializedName("profile")
            var profile: String?,
            @SerializedName("templated")
            var templated: Boolean?,
            @SerializedName("title")
            var title: String?,
            @SerializedName("type")
            var type: String?
        )

        /**
         * Gson fills it from the additionalProp2 key inside the top-level _links object.
         */
        data class AdditionalProp2(
            @SerializedName("deprecation")
            var deprecation: String?,
            @SerializedName("href")
            var href: String?,
            @SerializedName("hreflang")
            var hreflang: String?,
            @SerializedName("name")
            var name: String?,
            @SerializedName("profile")
            var profile: String?,
            @SerializedName("templated")
            var templated: Boolean?,
            @SerializedName("title")
            var title: String?,
            @SerializedName("type")
            var type: String?
        )

        /**
         * Gson fills it from the additionalProp3 key. When _links is absent, none of these three
         * objects is created.
         */
        data class AdditionalProp3(
            @SerializedName("deprecation")
            var deprecation: String?,
            @SerializedName("href")
            var href: String?,
            @SerializedName("hreflang")
            var hreflang: String?,
            @SerializedName("name")
            var name: String?,
            @SerializedName("profile")
            var profile: String?,
            @SerializedName("templated")
            var templated: Boolean?,
            @SerializedName("title")
            var title: String?,
            @SerializedName("type")
            var type: String?
        )
    }
}
