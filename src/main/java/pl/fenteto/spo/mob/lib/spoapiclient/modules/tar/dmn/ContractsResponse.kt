package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Every property is nullable, so a response with any block missing still builds an instance.
 * Callers must handle null at each level rather than rely on defaults. The var fields make
 * instances mutable, so one changed after being put in a hash-based set or map no longer matches
 * its stored hash.
 */
data class ContractsResponse(
    @SerializedName("_embedded") var embedded: Embedded?,
    @SerializedName("_links") var links: Links?,
    @SerializedName("page") var page: Page?
) {
    /**
     * sPOContractV2List may be null or empty. The two cases stay distinct because no default is
     * supplied.
     */
    data class Embedded(
        @SerializedName("sPOContractV2List") var sPOContractV2List: List<SPOContractV2>?
    ) {
        /**
         * contractAdditionalAttris here is typed with the ContractAdditionalAttri from the
         * contracts package, not the one nested in ContractVersion. The two are distinct types
         * even if their fields line up, so values cannot be passed between them without copying.
         * This property is also val while its neighbours are var, so it can only be set at
         * construction or through copy().
         */
        data class SPOContractV2(
            @SerializedName("contractClass") var contractClass: String?,
            @SerializedName("contractCompanies") var contractCompanies: List<ContractCompany>?,
            @SerializedName("contractId") var contractId: Int?,
            @SerializedName("contractStatus") var contractStatus: String?,
            @SerializedName("contractType") var contractType: String?,
            @SerializedName("contractVersion") var contractVersion: ContractVersion?,
            @SerializedName("_links") var links: Links?,
            @SerializedName("offerOfCompany") var offerOfCompany: Int?,
            @SerializedName("serviceType") var serviceType: String?,
            @SerializedName("variantOfDefAttri") var variantOfDefAttri: VariantOfDefAttri?,
            @SerializedName("variantOfSaleChannel") var variantOfSaleChannel: VariantOfSaleChannel?,
            @SerializedName("contractAdditionalAttris") val contractAdditionalAttris: List<pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contracts.ContractAdditionalAttri>?,
        ) {
            data class ContractCompany(
                @SerializedName("companyId") var companyId: Int?,
                @SerializedName("databaseId") var databaseId: Int?,
                @SerializedName("disabledDate") var disabledDate: String?,
                @SerializedName("enabled") var enabled: Boolean?,
                @SerializedName("enabledDate") var enabledDate: String?
            )

            /**
             * Dates, day and month parts and codes are all held as String. Nothing in this class
             * parses or range-checks them, so an empty or malformed value passes through
             * unchanged. The quantity, offer and duration counts are nullable Int and carry no
             * defaults.
             */
            data class ContractVersion(
                @SerializedName("allowedChanges") var allowedChanges: Int?,
                @SerializedName("contractAdditionalAttris") var contractAdditionalAttris: List<ContractAdditionalAttri>?,
                @SerializedName("contractDescriptions") var contractDescriptions: List<ContractDescription>?,
                @SerializedName("contractUsagePeriods") var contractUsagePeriods: List<ContractUsagePeriod>?,
                @SerializedName("contractVerStatus") var contractVerStatus: String?,
                @SerializedName("customerTypeCode") var customerTypeCode: String?,
                @SerializedName("durationInDays") var durationInDays: Int?,
                @SerializedName("expiryCode") var expiryCode: String?,
                @SerializedName("maxOffer") var maxOffer: Int?,
                @SerializedName("mediaType") var mediaType: String?,
                @SerializedName("minOffer") var minOffer: Int?,
                @SerializedName("notes") var notes: String?,
                @SerializedName("pricingMethod") var pricingMethod: String?,
                @SerializedName("quantity") var quantity: Int?,
                @SerializedName("renewQuantity") var renewQuantity: Int?,
                @SerializedName("renewUnitOfMeasurement") var renewUnitOfMeasurement: String?,
                @SerializedName("restriServiceType") var restriServiceType: String?,
                @SerializedName("restrictionDefinition") val restrictionDefinition: RestrictionDefinition?,
                @SerializedName("saleChannels") var saleChannels: List<SaleChannel>?,
                @SerializedName("saleableAfter") var saleableAfter: String?,
                @SerializedName("saleableUntil") var saleableUntil: String?,
                @SerializedName("searchCode") var searchCode: String?,
                @SerializedName("servRestriNumber") var servRestriNumber: Int?,
                @SerializedName("slotManagement") var slotManagement: Int?,
                @SerializedName("startValidityCode") var startValidityCode: String?,
                @SerializedName("tariffs") var tariffs: List<Tariff>?,
                @SerializedName("usableAfter") var usableAfter: String?,
                @SerializedName("usableUntil") var usableUntil: String?,
                @SerializedName("userProfiles") var userProfiles: List<UserProfile>?,
                @SerializedName("validityCode") var validityCode: String?,
                @SerializedName("validityQuantity") var validityQuantity: Int?,
                @SerializedName("validityRangeEndDay") var validityRangeEndDay: String?,
                @SerializedName("validityRangeEndMonth") var validityRangeEndMonth: String?,
                @SerializedName("validityRangeStartDay") var validityRangeStartDay: String?,
                @SerializedName("validityRangeStartMonth") var validityRangeStartMonth: String?,
                @SerializedName("validityUnitOfMeasurement") var validityUnitOfMeasurement: String?,
                @SerializedName("versionNumber") var versionNumber: Int?,
                @SerializedName("versionReason") var versionReason: String?,
                @SerializedName("versionValidFrom") var versionValidFrom: String?,
                @SerializedName("versionValidTo") var versionValidTo: String?
            ) {
                // This type is separate from the contracts-package ContractAdditionalAttri used on
                // SPOContractV2. Renaming or changing one does not affect the other.
                data class ContractAdditionalAttri(
                    @SerializedName("attriType") var attriType: String?,
                    @SerializedName("code") var code: String?,
                    @SerializedName("value") var value: String?
                )

                data class ContractDescription(
                    @SerializedName("description") var description: String?,
                    @SerializedName("fullDescription") var fullDescription: String?,
                    @SerializedName("languageCode") var languageCode: String?
                )

                data class ContractUsagePeriod(
                    @SerializedName("codeOfPeriod") var codeOfPeriod: String?,
                    @SerializedName("date") var date: String?,
                    @SerializedName("dayCode") var dayCode: String?,
                    @SerializedName("enabled") var enabled: Boolean?,
                    @SerializedName("endDate") var endDate: String?,
                    @SerializedName("periodId") var periodId: Int?,
                    @SerializedName("periodType") var periodType: String?,
                    @SerializedName("startDate") var startDate: String?
                )

                // Both properties are val, unlike most of this file, so changes need copy().
                data class RestrictionDefinition(
                    @SerializedName("dbid") val dbid: Int?,
                    @SerializedName("restrictionCode") val restrictionCode: String?,
                )

                data class SaleChannel(
                    @SerializedName("deviceType") var deviceType: String?,
                    @SerializedName("saleChannel") var saleChannel: String?
                )

                // contractClass and contractType repeat names found on SPOContractV2. They are
                // independent fields, and nothing here keeps them equal to the parent contract's
                // values.
                data class Tariff(
                    @SerializedName("contractClass") var contractClass: String?,
                    @SerializedName("contractType") var contractType: String?,
                    @SerializedName("contractUserProfile") var contractUserProfile: String?,
                    @SerializedName("priceCode") var priceCode: String?,
                    @SerializedName("tariffCompanyId") var tariffCompanyId: Int?,
                    @SerializedName("tariffId") var tariffId: Int?,
                    @SerializedName("tariffProfiles") var tariffProfiles: List<TariffProfile>?,
                    @SerializedName("tariffStatus") var tariffStatus: String?,
                    @SerializedName("tariffType") var tariffType: String?,
                    @SerializedName("tariffVersions") var tariffVersions: List<TariffVersion>?
                ) {
                    data class TariffProfile(
                        @SerializedName("tProfileCode") var tProfileCode: String?
                    )

                    // versionNumber, versionValidFrom and versionValidTo share names with
                    // ContractVersion's fields but belong only to this tariff version.
                    data class TariffVersion(
                        @SerializedName("tariffData") var tariffData: List<TariffData>?,
                        @SerializedName("tariffVerStatus") var tariffVerStatus: String?,
                        @SerializedName("versionNumber") var versionNumber: Int?,
                        @SerializedName("versionReason") var versionReason: String?,
                        @SerializedName("versionValidFrom") var versionValidFrom: String?,
                        @SerializedName("versionValidTo") var versionValidTo: String?
                    ) {
                        /**
                         * partOrder is carried as given. The list order of tariffData is not
                         * sorted by it here, so any code needing a sequence must order by
                         * partOrder itself.
                         */
                        data class TariffData(
                            @SerializedName("algorithmName") var algorithmName: String?,
                            @SerializedName("endValue") var endValue: Int?,
                            @SerializedName("measurUnitType") var measurUnitType: String?,
                            @SerializedName("partOrder") var partOrder: Int?,
                            @SerializedName("startValue") var startValue: Int?,
                            @SerializedName("tariffDescriptions") var tariffDescriptions: List<TariffDescription>?,
                            @SerializedName("unitOfValue") var unitOfValue: String?,
                            @SerializedName("value") var value: Int?,
                            @SerializedName("volume") var volume: Int?
                        ) {
                            data class TariffDescription(
                                @SerializedName("description") var description: String?,
                                @SerializedName("fullDescription") var fullDescription: String?,
                                @SerializedName("languageCode") var languageCode: String?
                            )
                        }
                    }
                }

                data class UserProfile(
                    @SerializedName("uProfileCode") var uProfileCode: String?
                )
            }

            /**
             * This Links is nested under SPOContractV2 and is a different type from
             * ContractsResponse.Links, despite having the same fields. A value of one cannot be
             * assigned to the other.
             */
            data class Links(
                @SerializedName("additionalProp1") var additionalProp1: AdditionalProp1?,
                @SerializedName("additionalProp2") var additionalProp2: AdditionalProp2?,
                @SerializedName("additionalProp3") var additionalProp3: AdditionalProp3?
            ) {
                /**
                 * AdditionalProp1, AdditionalProp2 and AdditionalProp3 have identical fields but
                 * are separate classes. Data-class equality never holds across them, even when
                 * every field matches.
                 */
                data class AdditionalProp1(
                    @SerializedName("deprecation") var deprecation: String?,
                    @SerializedName("href") var href: String?,
                    @SerializedName("hreflang") var hreflang: String?,
                    @SerializedName("name") var name: String?,
                    @SerializedName("profile") var profile: String?,
                    @SerializedName("rel") var rel: String?,
                    @SerializedName("templated") var templated: Boolean?,
                    @SerializedName("title") var title: String?,
                    @SerializedName("type") var type: String?
                )

                data class AdditionalProp2(
                    @SerializedName("deprecation") var deprecation: String?,
                    @SerializedName("href") var href: String?,
                    @SerializedName("hreflang") var hreflang: String?,
                    @SerializedName("name") var name: String?,
                    @SerializedName("profile") var profile: String?,
                    @SerializedName("rel") var rel: String?,
                    @SerializedName("templated") var templated: Boolean?,
                    @SerializedName("title") var title: String?,
                    @SerializedName("type") var type: String?
                )

                data class AdditionalProp3(
                    @SerializedName("deprecation") var deprecation: String?,
                    @SerializedName("href") var href: String?,
                    @SerializedName("hreflang") var hreflang: String?,
                    @SerializedName("name") var name: String?,
                    @SerializedName("profile") var profile: String?,
                    @SerializedName("rel") var rel: String?,
                    @SerializedName("templated") var templated: Boolean?,
                    @SerializedName("title") var title: String?,
                    @SerializedName("type") var type: String?
                )
            }

            data class VariantOfDefAttri(
                @SerializedName("vdaVariantId") var vdaVariantId: Int?
            )

            data class VariantOfSaleChannel(
                @SerializedName("variantId") var variantId: Int?
            )
        }
    }

    /**
     * This is the response-level counterpart of SPOContractV2.Links. Any change to the shared
     * field set has to be made in both places, since they share no common type.
     */
    data class Links(
        @SerializedName("additionalProp1") var additionalProp1: AdditionalProp1?,
        @SerializedName("additionalProp2") var additionalProp2: AdditionalProp2?,
        @SerializedName("additionalProp3") var additionalProp3: AdditionalProp3?
    ) {
        /**
         * Same field set as AdditionalProp2 and AdditionalProp3 below. templated is Boolean?, so a
         * missing value stays null rather than becoming false.
         */
        data class AdditionalProp1(
            @SerializedName("deprecation") var deprecation: String?,
            @SerializedName("href") var href: String?,
            @SerializedName("hreflang") var hreflang: String?,
            @SerializedName("name") var name: String?,
            @SerializedName("profile") var profile: String?,
            @SerializedName("rel") var rel: String?,
            @SerializedName("templated") var templated: Boolean?,
            @SerializedName("title") var title: String?,
            @SerializedName("type") var type: String?
        )

        data class AdditionalProp2(
            @SerializedName("deprecation") var deprecation: String?,
            @SerializedName("href") var href: String?,
            @SerializedName("hreflang") var hreflang: String?,
            @SerializedName("name") var name: String?,
            @SerializedName("profile") var profile: String?,
            @SerializedName("rel") var rel: String?,
            @SerializedName("templated") var templated: Boolean?,
            @SerializedName("title") var title: String?,
            @SerializedName("type") var type: String?
        )

        data class AdditionalProp3(
            @SerializedName("deprecation") var deprecation: String?,
            @SerializedName("href") var href: String?,
            @SerializedName("hreflang") var hreflang: String?,
            @SerializedName("name") var name: String?,
            @SerializedName("profile") var profile: String?,
            @SerializedName("rel") var rel: String?,
            @SerializedName("templated") var templated: Boolean?,
            @SerializedName("title") var title: String?,
            @SerializedName("type") var type: String?
        )
    }
}
