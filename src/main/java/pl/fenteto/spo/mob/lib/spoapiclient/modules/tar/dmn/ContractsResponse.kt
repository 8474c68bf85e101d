/*
 * Maps a JSON reply that lists contracts onto nested Kotlin data classes. Gson fills them by
 * reflection, using the key named in each @b_2 annotation, which is Gson's SerializedName imported
 * under another name. The top level holds the embedded list, a links block and paging data. Each
 * contract carries its companies and one version record, and that version holds its tariffs, their
 * versions and their data rows, each nested inside its parent type. Every property is nullable, so
 * a key missing from the JSON leaves null, and dates and codes stay raw strings for callers to
 * read.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Root of the reply. Its three parts are filled independently, so a reply may carry paging data
 * with no embedded list or the reverse, and each must be null-checked on its own.
 */
data class ContractsResponse(
    @b_2("_embedded") var embedded: Embedded?,
    @b_2("_links") var links: Links?,
    @b_2("page") var page: Page?
) {
    /**
     * Wrapper for the "_embedded" key. The contracts sit one level down under "sPOContractV2List",
     * so reaching them takes embedded?.sPOContractV2List, and an empty result can arrive as null
     * or as an empty list.
     */
    data class Embedded(
        @b_2("sPOContractV2List") var sPOContractV2List: List<SPOContractV2>?
    ) {
        /**
         * One contract entry. Its links property resolves to the Links class nested in this class,
         * not ContractsResponse.Links, so the two are separate types even though their fields
         * match. contractAdditionalAttris is the only val here and is typed with
         * ContractAdditionalAttri from the contracts package. That class differs from the one
         * nested in ContractVersion, so the same key maps to different types at the two levels.
         */
        data class SPOContractV2(
            @b_2("contractClass") var contractClass: String?,
            @b_2("contractCompanies") var contractCompanies: List<ContractCompany>?,
            @b_2("contractId") var contractId: Int?,
            @b_2("contractStatus") var contractStatus: String?,
            @b_2("contractType") var contractType: String?,
            @b_2("contractVersion") var contractVersion: ContractVersion?,
            @b_2("_links") var links: Links?,
            @b_2("offerOfCompany") var offerOfCompany: Int?,
            @b_2("serviceType") var serviceType: String?,
            @b_2("variantOfDefAttri") var variantOfDefAttri: VariantOfDefAttri?,
            @b_2("variantOfSaleChannel") var variantOfSaleChannel: VariantOfSaleChannel?,
            @b_2("contractAdditionalAttris") val contractAdditionalAttris: List<pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contracts.ContractAdditionalAttri>?,
        ) {
            /**
             * A company linked to the contract. enabledDate and disabledDate are kept as raw JSON
             * strings, so any comparison by time needs the caller to parse them first.
             */
            data class ContractCompany(
                @b_2("companyId") var companyId: Int?,
                @b_2("databaseId") var databaseId: Int?,
                @b_2("disabledDate") var disabledDate: String?,
                @b_2("enabled") var enabled: Boolean?,
                @b_2("enabledDate") var enabledDate: String?
            )

            /**
             * The version record, which holds most of the contract's terms. Only
             * restrictionDefinition is a val; every other property can be reassigned after
             * parsing. Counts such as durationInDays, quantity and validityQuantity are Int?, so a
             * JSON value with a fraction or beyond the Int range makes Gson throw rather than
             * round. The validity range days and months are strings, not numbers.
             */
            data class ContractVersion(
                @b_2("allowedChanges") var allowedChanges: Int?,
                @b_2("contractAdditionalAttris") var contractAdditionalAttris: List<ContractAdditionalAttri>?,
                @b_2("contractDescriptions") var contractDescriptions: List<ContractDescription>?,
                @b_2("contractUsagePeriods") var contractUsagePeriods: List<ContractUsagePeriod>?,
                @b_2("contractVerStatus") var contractVerStatus: String?,
                @b_2("customerTypeCode") var customerTypeCode: String?,
                @b_2("durationInDays") var durationInDays: Int?,
                @b_2("expiryCode") var expiryCode: String?,
                @b_2("maxOffer") var maxOffer: Int?,
                @b_2("mediaType") var mediaType: String?,
                @b_2("minOffer") var minOffer: Int?,
                @b_2("notes") var notes: String?,
                @b_2("pricingMethod") var pricingMethod: String?,
                @b_2("quantity") var quantity: Int?,
                @b_2("renewQuantity") var renewQuantity: Int?,
                @b_2("renewUnitOfMeasurement") var renewUnitOfMeasurement: String?,
                @b_2("restriServiceType") var restriServiceType: String?,
                @b_2("restrictionDefinition") val restrictionDefinition: RestrictionDefinition?,
                @b_2("saleChannels") var saleChannels: List<SaleChannel>?,
                @b_2("saleableAfter") var saleableAfter: String?,
                @b_2("saleableUntil") var saleableUntil: String?,
                @b_2("searchCode") var searchCode: String?,
                @b_2("servRestriNumber") var servRestriNumber: Int?,
                @b_2("slotManagement") var slotManagement: Int?,
                @b_2("startValidityCode") var startValidityCode: String?,
                @b_2("tariffs") var tariffs: List<Tariff>?,
                @b_2("usableAfter") var usableAfter: String?,
                @b_2("usableUntil") var usableUntil: String?,
                @b_2("userProfiles") var userProfiles: List<UserProfile>?,
                @b_2("validityCode") var validityCode: String?,
                @b_2("validityQuantity") var validityQuantity: Int?,
                @b_2("validityRangeEndDay") var validityRangeEndDay: String?,
                @b_2("validityRangeEndMonth") var validityRangeEndMonth: String?,
                @b_2("validityRangeStartDay") var validityRangeStartDay: String?,
                @b_2("validityRangeStartMonth") var validityRangeStartMonth: String?,
                @b_2("validityUnitOfMeasurement") var validityUnitOfMeasurement: String?,
                @b_2("versionNumber") var versionNumber: Int?,
                @b_2("versionReason") var versionReason: String?,
                @b_2("versionValidFrom") var versionValidFrom: String?,
                @b_2("versionValidTo") var versionValidTo: String?
            ) {
                // Code/value attribute of the version. It is not the type used by
                // SPOContractV2.contractAdditionalAttris, so entries cannot move between the two
                // lists without mapping.
                data class ContractAdditionalAttri(
                    @b_2("attriType") var attriType: String?,
                    @b_2("code") var code: String?,
                    @b_2("value") var value: String?
                )

                // Description text for one language. Nothing here picks one entry, so callers
                // choose by languageCode and must handle the case where none matches.
                data class ContractDescription(
                    @b_2("description") var description: String?,
                    @b_2("fullDescription") var fullDescription: String?,
                    @b_2("languageCode") var languageCode: String?
                )

                // One usage period. date, startDate and endDate are unparsed strings, and enabled
                // is a nullable Boolean, so callers must handle null explicitly rather than read
                // it as false.
                data class ContractUsagePeriod(
                    @b_2("codeOfPeriod") var codeOfPeriod: String?,
                    @b_2("date") var date: String?,
                    @b_2("dayCode") var dayCode: String?,
                    @b_2("enabled") var enabled: Boolean?,
                    @b_2("endDate") var endDate: String?,
                    @b_2("periodId") var periodId: Int?,
                    @b_2("periodType") var periodType: String?,
                    @b_2("startDate") var startDate: String?
                )

                // The only class in the file whose properties are all vals. Its values cannot be
                // changed after parsing, so copy() is the way to vary one.
                data class RestrictionDefinition(
                    @b_2("dbid") val dbid: Int?,
                    @b_2("restrictionCode") val restrictionCode: String?,
                )

                // Pairs a device type with a sale channel. Both are raw strings, and either may be
                // null on its own.
                data class SaleChannel(
                    @b_2("deviceType") var deviceType: String?,
                    @b_2("saleChannel") var saleChannel: String?
                )

                // A tariff under the version. It repeats contractClass and contractType from the
                // contract, and nothing here keeps the two in step. The priced rows sit under
                // tariffVersions.
                data class Tariff(
                    @b_2("contractClass") var contractClass: String?,
                    @b_2("contractType") var contractType: String?,
                    @b_2("contractUserProfile") var contractUserProfile: String?,
                    @b_2("priceCode") var priceCode: String?,
                    @b_2("tariffCompanyId") var tariffCompanyId: Int?,
                    @b_2("tariffId") var tariffId: Int?,
                    @b_2("tariffProfiles") var tariffProfiles: List<TariffProfile>?,
                    @b_2("tariffStatus") var tariffStatus: String?,
                    @b_2("tariffType") var tariffType: String?,
                    @b_2("tariffVersions") var tariffVersions: List<TariffVersion>?
                ) {
                    // Wraps one profile code string. It has the same shape as UserProfile but is a
                    // distinct type.
                    data class TariffProfile(
                        @b_2("tProfileCode") var tProfileCode: String?
                    )

                    // A dated version of the tariff. versionValidFrom and versionValidTo are
                    // strings, so finding the version in force needs the caller to parse and
                    // compare them.
                    data class TariffVersion(
                        @b_2("tariffData") var tariffData: List<TariffData>?,
                        @b_2("tariffVerStatus") var tariffVerStatus: String?,
                        @b_2("versionNumber") var versionNumber: Int?,
                        @b_2("versionReason") var versionReason: String?,
                        @b_2("versionValidFrom") var versionValidFrom: String?,
                        @b_2("versionValidTo") var versionValidTo: String?
                    ) {
                        /**
                         * One row of tariff data. partOrder is stored as received, and the list is
                         * not sorted by it here, so callers needing that order must sort it
                         * themselves.
                         */
                        data class TariffData(
                            @b_2("algorithmName") var algorithmName: String?,
                            @b_2("endValue") var endValue: Int?,
                            @b_2("measurUnitType") var measurUnitType: String?,
                            @b_2("partOrder") var partOrder: Int?,
                            @b_2("startValue") var startValue: Int?,
                            @b_2("tariffDescriptions") var tariffDescriptions: List<TariffDescription>?,
                            @b_2("unitOfValue") var unitOfValue: String?,
                            @b_2("value") var value: Int?,
                            @b_2("volume") var volume: Int?
                        ) {
                            /**
                             * Same fields as ContractDescription but a separate class, so one
                             * cannot be used in place of the other.
                             */
                            data class TariffDescription(
                                @b_2("description") var description: String?,
                                @b_2("fullDescription") var fullDescription: String?,
                                @b_2("languageCode") var languageCode: String?
                            )
                        }
                    }
                }

                // Wraps a single user profile code. A missing "uProfileCode" key leaves it null.
                data class UserProfile(
                    @b_2("uProfileCode") var uProfileCode: String?
                )
            }

            /**
             * Link set of one contract. Each of the three fixed properties takes an object with
             * identical fields, and Gson drops any other key under "_links" because no property
             * matches it.
             */
            data class Links(
                @b_2("additionalProp1") var additionalProp1: AdditionalProp1?,
                @b_2("additionalProp2") var additionalProp2: AdditionalProp2?,
                @b_2("additionalProp3") var additionalProp3: AdditionalProp3?
            ) {
                /**
                 * First link object. templated is a nullable Boolean, and href is kept as a plain
                 * string.
                 */
                data class AdditionalProp1(
                    @b_2("deprecation") var deprecation: String?,
                    @b_2("href") var href: String?,
                    @b_2("hreflang") var hreflang: String?,
                    @b_2("name") var name: String?,
                    @b_2("profile") var profile: String?,
                    @b_2("rel") var rel: String?,
                    @b_2("templated") var templated: Boolean?,
                    @b_2("title") var title: String?,
                    @b_2("type") var type: String?
                )

                /**
                 * Second link object, with fields identical to AdditionalProp1 but a distinct
                 * type.
                 */
                data class AdditionalProp2(
                    @b_2("deprecation") var deprecation: String?,
                    @b_2("href") var href: String?,
                    @b_2("hreflang") var hreflang: String?,
                    @b_2("name") var name: String?,
                    @b_2("profile") var profile: String?,
                    @b_2("rel") var rel: String?,
                    @b_2("templated") var templated: Boolean?,
                    @b_2("title") var title: String?,
                    @b_2("type") var type: String?
                )

                /**
                 * Third link object, shaped like the other two. Each of the three is null when its
                 * key is absent.
                 */
                data class AdditionalProp3(
                    @b_2("deprecation") var deprecation: String?,
                    @b_2("href") var href: String?,
                    @b_2("hreflang") var hreflang: String?,
                    @b_2("name") var name: String?,
                    @b_2("profile") var profile: String?,
                    @b_2("rel") var rel: String?,
                    @b_2("templated") var templated: Boolean?,
                    @b_2("title") var title: String?,
                    @b_2("type") var type: String?
                )
            }

            /**
             * Holds one variant id. It is null when "vdaVariantId" is absent or JSON null.
             */
            data class VariantOfDefAttri(
                @b_2("vdaVariantId") var vdaVariantId: Int?
            )

            /**
             * Holds one variant id under "variantId". It is a separate type from VariantOfDefAttri
             * despite the similar shape.
             */
            data class VariantOfSaleChannel(
                @b_2("variantId") var variantId: Int?
            )
        }
    }

    /**
     * Top-level "_links" block. It has the same structure as SPOContractV2.Links but is a distinct
     * class, so values do not convert between them.
     */
    data class Links(
        @b_2("additionalProp1") var additionalProp1: AdditionalProp1?,
        @b_2("additionalProp2") var additionalProp2: AdditionalProp2?,
        @b_2("additionalProp3") var additionalProp3: AdditionalProp3?
    ) {
        /**
         * First top-level link object. All nine fields are nullable strings except templated,
         * which is a Boolean.
         */
        data class AdditionalProp1(
            @b_2("deprecation") var deprecation: String?,
            @b_2("href") var href: String?,
            @b_2("hreflang") var hreflang: String?,
            @b_2("name") var name: String?,
            @b_2("profile") var profile: String?,
            @b_2("rel") var rel: String?,
            @b_2("templated") var templated: Boolean?,
            @b_2("title") var title: String?,
            @b_2("type") var type: String?
        )

        /**
         * Second top-level link object, with the same fields as AdditionalProp1.
         */
        data class AdditionalProp2(
            @b_2("deprecation") var deprecation: String?,
            @b_2("href") var href: String?,
            @b_2("hreflang") var hreflang: String?,
            @b_2("name") var name: String?,
            @b_2("profile") var profile: String?,
            @b_2("rel") var rel: String?,
            @b_2("templated") var templated: Boolean?,
            @b_2("title") var title: String?,
            @b_2("type") var type: String?
        )

        /**
         * Third top-level link object. It stays null when the reply omits "additionalProp3".
         */
        data class AdditionalProp3(
            @b_2("deprecation") var deprecation: String?,
            @b_2("href") var href: String?,
            @b_2("hreflang") var hreflang: String?,
            @b_2("name") var name: String?,
            @b_2("profile") var profile: String?,
            @b_2("rel") var rel: String?,
            @b_2("templated") var templated: Boolean?,
            @b_2("title") var title: String?,
            @b_2("type") var type: String?
        )
    }
}
