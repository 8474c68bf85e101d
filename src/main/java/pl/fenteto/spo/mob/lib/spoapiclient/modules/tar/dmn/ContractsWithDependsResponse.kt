package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

// Response wrapper that holds the embedded list of contracts with their dependencies,
// the common links and the page data.
data class ContractsWithDependsResponse(
    @field:FieldKey("_embedded")
    var embedded: Embedded?,
    /**
     * This is the common Links type, not the nested Links declared above.
     */
    @field:SerializedName("_links")
    var links: pl.fenteto.spo.mob.lib.spoapiclient.common.Links?,
    @field:FieldKey("page")
    var page: Page?
) {

    /**
     * Every field is nullable, so a missing key in a response leaves that field null rather than
     * failing; callers must check the list for null as well as for being empty.
     *
     * Every property here is nullable, so callers must treat a missing list separately from an
     * empty one.
     */
    data class Embedded(
        @field:SerializedName("sPOContractV2DependsList")
        var sPOContractV2DependsList: List<SPOContractV2Depends>?,
        @SerializedName("SPOContractV2Depends")
        var sPOContractV2Depends: List<SPOContractV2Depends>?
    ) {

        /**
         * The unqualified Links type here is not the common Links spelled out in full on the outer
         * class, so the two link fields are of different types.
         *
         * Constructor properties are private and nullable, so a null or missing value is stored as
         * is.
         *
         * Both properties are private, so only equals, hashCode, toString and copy expose them.
         * Because every parameter has a null default, a no-argument constructor also exists.
         *
         * The field: target puts SerializedName on the backing field, so the given key ties each
         * field to its serialized name, even when the property is private.
         */
        data class SPOContractV2Depends(
            @field:SerializedName("contractClass")
            private var contractClass: String? = null,
            @field:SerializedName("contractCompanies")
            var contractCompanies: List<ContractCompany>? = null,
            @field:SerializedName("contractId")
            var contractId: Int? = null,
            @field:SerializedName("contractStatus")
            var contractStatus: String? = null,
            @field:SerializedName("contractStatusHistories")
            var contractStatusHistories: List<ContractStatusHistory>? = null,
            @field:SerializedName("contractType")
            private var contractType: String? = null,
            @field:SerializedName(value = "contractVersions", alternate = ["contractVersion"])
            var contractVersions: List<ContractVersion>? = null,
            @field:SerializedName("_links")
            var links: Links? = null,
            @field:SerializedName("offerOfCompany")
            var offerOfCompany: Int? = null,
            @field:SerializedName("serviceType")
            var serviceType: String? = null,
            @field:SerializedName("variantOfDefAttri")
            var variantOfDefAttri: VariantOfDefAttri? = null,
            @field:SerializedName("variantOfSaleChannel")
            var variantOfSaleChannel: VariantOfSaleChannel? = null,
            @SerializedName("contractCode")
            var contractCode: String? = null,
            @SerializedName("contractRelatedApp")
            var contractRelatedApp: String? = null,
            @SerializedName("sharedChild")
            var sharedChild: Boolean? = null
        ) {

            /**
             * The enabled and disabled dates stay raw strings, with no parsing applied here.
             */
            data class ContractCompany(
                @field:FieldKey("companyId")
                var companyId: Int?,
                @field:FieldKey("databaseId")
                var databaseId: Int?,
                @field:FieldKey("disabledDate")
                var disabledDate: String?,
                @field:FieldKey("enabled")
                var enabled: Boolean?,
                @field:FieldKey("enabledDate")
                var enabledDate: String?
            )

            /**
             * Every property is a nullable var, so any field, list or value can be null. Read each
             * one with a null check. Because these are data-class properties, equals and hashCode
             * cover all of them. Changing a field after an instance is stored in a hash-based set
             * or map makes it unfindable there. Dates and day or month values are kept as raw
             * strings, so they must be parsed before they are compared or used in arithmetic.
             *
             * Every parameter defaults to null, so Kotlin also emits a no-argument constructor,
             * and any key left unset stays null. Callers must handle null on every field,
             * including counts such as quantity, durationInDays and the offer bounds. A null list
             * and an empty list are kept apart. Date-like and range values stay raw strings, and
             * nothing here parses or checks them.
             *
             * The validity dates stay as raw strings and are not parsed or checked here.
             * TariffVersion repeats these four version fields under the same keys, so each tariff
             * version has its own validity window, separate from the contract's.
             */
            data class ContractVersion(
                @SerializedName("allowedChanges")
                var allowedChanges: Int? = null,
                @SerializedName("contractAdditionalAttris")
                var contractAdditionalAttris: List<ContractAdditionalAttri>? = null,
                @SerializedName("contractDescriptions")
                var contractDescriptions: List<ContractDescription>? = null,
                @SerializedName("contractTariffs")
                var contractTariffs: List<ContractTariff>? = null,
                @SerializedName("contractUsagePeriods")
                var contractUsagePeriods: List<ContractUsagePeriod>? = null,
                @SerializedName("contractVerStatus")
                var contractVerStatus: String? = null,
                @SerializedName("contractVerStatusHistories")
                var contractVerStatusHistories: List<ContractVerStatusHistory>? = null,
                @SerializedName("customerTypeCode")
                var customerTypeCode: String? = null,
                @SerializedName("durationInDays")
                var durationInDays: Int? = null,
                @SerializedName("expiryCode")
                var expiryCode: String? = null,
                @SerializedName("maxOffer")
                var maxOffer: Int? = null,
                @SerializedName("mediaType")
                var mediaType: String? = null,
                @SerializedName("minOffer")
                var minOffer: Int? = null,
                @SerializedName("notes")
                var notes: String? = null,
                @SerializedName("pricingMethod")
                var pricingMethod: String? = null,
                @SerializedName("quantity")
                var quantity: Int? = null,
                @SerializedName("renewQuantity")
                var renewQuantity: Int? = null,
                @SerializedName("renewUnitOfMeasurement")
                var renewUnitOfMeasurement: String? = null,
                @SerializedName("restriServiceType")
                var restriServiceType: String? = null,
                @SerializedName("saleChannels")
                var saleChannels: List<SaleChannel>? = null,
                @SerializedName("saleableAfter")
                var saleableAfter: String? = null,
                @SerializedName("saleableUntil")
                var saleableUntil: String? = null,
                @SerializedName("searchCode")
                var searchCode: String? = null,
                @SerializedName("servRestriNumber")
                var servRestriNumber: Int? = null,
                @SerializedName("slotManagement")
                var slotManagement: Int? = null,
                @SerializedName("startValidityCode")
                var startValidityCode: String? = null,
                @SerializedName("tariffs")
                var tariffs: List<Tariff>? = null,
                @SerializedName("usableAfter")
                var usableAfter: String? = null,
                @SerializedName("usableUntil")
                var usableUntil: String? = null,
                @SerializedName("userProfiles")
                var userProfiles: List<UserProfile>? = null,
                @SerializedName("validityCode")
                var validityCode: String? = null,
                @SerializedName("validityQuantity")
                var validityQuantity: Int? = null,
                @SerializedName("validityRangeEndDay")
                var validityRangeEndDay: String? = null,
                @SerializedName("validityRangeEndMonth")
                var validityRangeEndMonth: String? = null,
                @SerializedName("validityRangeStartDay")
                var validityRangeStartDay: String? = null,
                @SerializedName("validityRangeStartMonth")
                var validityRangeStartMonth: String? = null,
                @SerializedName("validityUnitOfMeasurement")
                var validityUnitOfMeasurement: String? = null,
                @SerializedName("versionNumber")
                var versionNumber: Int? = null,
                @SerializedName("versionReason")
                var versionReason: String? = null,
                @SerializedName("versionValidFrom")
                var versionValidFrom: String? = null,
                @SerializedName("versionValidTo")
                var versionValidTo: String? = null,
                @SerializedName("contractVersionCreationDate")
                var contractVersionCreationDate: String? = null,
                @SerializedName("contractVersionId")
                var contractVersionId: Int? = null,
                @SerializedName("contractVersionNumber")
                var contractVersionNumber: String? = null,
                @SerializedName("prouductDescription")
                var prouductDescription: String? = null,
                @SerializedName("prouductId")
                var prouductId: Int? = null
            ) {
                data class ContractAdditionalAttri(
                    @SerializedName("attriType")
                    var attriType: String?,

                    @SerializedName("code")
                    var code: String?,

                    @SerializedName("value")
                    var value: String?,

                    )

                /**
                 * As a data class, equality and copy cover all four fields, including
                 * languageCode.
                 */
                data class ContractDescription(
                    @SerializedName("description")
                    var description: String?,

                    @SerializedName("fullDescription")
                    var fullDescription: String?,

                    @SerializedName("languageCode")
                    var languageCode: String?,

                    @SerializedName("shortDescri")
                    var shortDescri: String?,

                    )

                data class ContractTariff(
                    @SerializedName("tariffId")
                    var tariffId: Int?,

                    )

                /**
                 * Dates stay plain strings with no parsing, so their format is never checked here,
                 * and a null enabled is distinct from false.
                 */
                data class ContractUsagePeriod(
                    @SerializedName("codeOfPeriod")
                    var codeOfPeriod: String?,

                    @SerializedName("date")
                    var date: String?,

                    @SerializedName("dayCode")
                    var dayCode: String?,

                    @SerializedName("enabled")
                    var enabled: Boolean?,

                    @SerializedName("endDate")
                    var endDate: String?,

                    @SerializedName("periodId")
                    var periodId: Int?,

                    @SerializedName("periodType")
                    var periodType: String?,

                    @SerializedName("startDate")
                    var startDate: String?,

                    )

                /**
                 * Before and after statuses are separate nullable strings, so either side may be
                 * absent.
                 */
                data class ContractVerStatusHistory(
                    @SerializedName("changeReason")
                    var changeReason: String?,

                    @SerializedName("contractVerStatusAfter")
                    var contractVerStatusAfter: String?,

                    @SerializedName("contractVerStatusBefore")
                    var contractVerStatusBefore: String?,

                    )

                data class SaleChannel(
                    @SerializedName("deviceType")
                    var deviceType: String?,

                    @SerializedName("saleChannel")
                    var saleChannel: String?,

                    )

                /**
                 * The list properties are nullable, so a null list and an empty list remain
                 * distinct.
                 *
                 * Every property defaults to null, so a payload that omits any key still builds a
                 * Tariff; list elements are nullable too, so callers must skip null entries.
                 */
                data class Tariff(
                    @SerializedName("contractClass") var contractClass: String? = null,
                    @SerializedName("contractType") var contractType: String? = null,
                    @SerializedName("contractUserProfile") var contractUserProfile: String? = null,
                    @SerializedName("priceCode") var priceCode: String? = null,
                    @SerializedName("tariffCompanyId") var tariffCompanyId: Int? = null,
                    @SerializedName("tariffId") var tariffId: Int? = null,
                    @SerializedName("tariffProfiles") var tariffProfiles: List<TariffProfile?>? = null,
                    @SerializedName("tariffStatus") var tariffStatus: String? = null,
                    @SerializedName("tariffStatusHistories") var tariffStatusHistories: List<TariffStatusHistory?>? = null,
                    @SerializedName("tariffType") var tariffType: String? = null,
                    @SerializedName("tariffVersions") var tariffVersions: List<TariffVersion?>? = null,
                ) {
                    /**
                     * Unlike Tariff, these parameters have no defaults, so each key must be
                     * supplied, even as null, to construct one.
                     */
                    data class TariffProfile(
                        @SerializedName("enabled") var enabled: Boolean?,
                        @SerializedName("expiryDate") var expiryDate: String?,
                        @SerializedName("smartCard") var smartCard: Boolean?,
                        @SerializedName("tProfileCode") var tProfileCode: String?,
                        @SerializedName("tariffProfileDescription") var tariffProfileDescription: String?,
                        @SerializedName("tariffProfileId") var tariffProfileId: Int?
                    )

                    /**
                     * Each entry records one status change, from tariffStatusBefore to
                     * tariffStatusAfter.
                     */
                    data class TariffStatusHistory(
                        @SerializedName("changeReason") var changeReason: String?,
                        @SerializedName("tariffStatusAfter") var tariffStatusAfter: String?,
                        @SerializedName("tariffStatusBefore") var tariffStatusBefore: String?
                    )

                    data class TariffVersion(
                        @SerializedName("tariffData")
                        var tariffData: List<TariffData>?,
                        @SerializedName("tariffVerStatus")
                        var tariffVerStatus: String?,
                        @SerializedName("tariffVerStatusHistories")
                        var tariffVerStatusHistories: List<TariffVerStatusHistory>?,
                        @SerializedName("tprofileCode")
                        var tprofileCode: String?,
                        @SerializedName("versionNumber")
                        var versionNumber: Int?,
                        @SerializedName("versionReason")
                        var versionReason: String?,
                        @SerializedName("versionValidFrom")
                        var versionValidFrom: String?,
                        @SerializedName("versionValidTo")
                        var versionValidTo: String?
                    ) {
                        /**
                         * Each numeric field is a whole number and may be null. Nothing here sorts
                         * parts by partOrder or checks startValue against endValue.
                         */
                        data class TariffData(
                            @SerializedName("algorithmName")
                            var algorithmName: String?,
                            @SerializedName("endValue")
                            var endValue: Int?,
                            @SerializedName("measurUnitType")
                            var measurUnitType: String?,
                            @SerializedName("partOrder")
                            var partOrder: Int?,
                            @SerializedName("startValue")
                            var startValue: Int?,
                            @SerializedName("tariffDescriptions")
                            var tariffDescriptions: List<TariffDescription>?,
                            @SerializedName("unitOfValue")
                            var unitOfValue: String?,
                            @SerializedName("value")
                            var value: Int?,
                            @SerializedName("volume")
                            var volume: Int?
                        ) {
                            /**
                             * Nothing here stops two descriptions from sharing a languageCode.
                             */
                            data class TariffDescription(
                                @SerializedName("description")
                                var description: String?,
                                @SerializedName("fullDescription")
                                var fullDescription: String?,
                                @SerializedName("languageCode")
                                var languageCode: String?
                            )
                        }

                        /**
                         * Nothing here checks that the before and after statuses differ, or that
                         * the latest after-status matches tariffVerStatus.
                         */
                        data class TariffVerStatusHistory(
                            @SerializedName("changeReason")
                            var changeReason: String?,
                            @SerializedName("tariffVerStatusAfter")
                            var tariffVerStatusAfter: String?,
                            @SerializedName("tariffVerStatusBefore")
                            var tariffVerStatusBefore: String?
                        )
                    }
                }

                /**
                 * As a data class, two profiles with equal fields compare equal, even when every
                 * field is null.
                 */
                data class UserProfile(
                    @SerializedName("enabled")
                    var enabled: Boolean?,
                    @SerializedName("expiryDate")
                    var expiryDate: String?,
                    @SerializedName("smartCard")
                    var smartCard: Boolean?,
                    @SerializedName("uprofileCode")
                    var uprofileCode: String?,
                    @SerializedName("userProfileDescription")
                    var userProfileDescription: String?,
                    @SerializedName("userProfileId")
                    var userProfileId: Int?
                ) {

                }
            }

            /**
             * Before and after statuses are separate nullable strings. A record may carry either
             * one alone, so do not assume both are present.
             */
            data class ContractStatusHistory(
                @SerializedName("changeReason")
                var changeReason: String?,
                @SerializedName("contractStatusAfter")
                var contractStatusAfter: String?,
                @SerializedName("contractStatusBefore")
                var contractStatusBefore: String?,
            )

            data class Links(
                    @SerializedName("additionalProp1") var additionalProp1: AdditionalProp1?,
                    @SerializedName("additionalProp2") var additionalProp2: AdditionalProp2?,
                    @SerializedName("additionalProp3") var additionalProp3: AdditionalProp3?)
            {
                /**
                 * All properties are var and take part in equals and hashCode, so changing one
                 * after the instance is in a hash-based collection makes it unfindable there.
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
                 ) {

                    /**
                     * This toString repeats the data-class format as fixed text, so a property
                     * added to the constructor must also be added here or it stays out of the
                     * output.
                     */
                    override fun toString() =
                        "AdditionalProp1(deprecation=$deprecation, href=$href, hreflang=$hreflang, name=$name, profile=$profile, rel=$rel, templated=$templated, title=$title, type=$type)"
                }

                /**
                 * Same nine properties as AdditionalProp1 but a separate type, so equals between
                 * the two is always false even when every value matches.
                 */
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
                ) {

                    override fun toString() =
                        "AdditionalProp2(deprecation=$deprecation, href=$href, hreflang=$hreflang, name=$name, profile=$profile, rel=$rel, templated=$templated, title=$title, type=$type)"
                }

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
                ) {
                    override fun toString() =
                        "AdditionalProp3(deprecation=$deprecation, href=$href, hreflang=$hreflang, name=$name, profile=$profile, rel=$rel, templated=$templated, title=$title, type=$type)"
                }
            }

            /**
             * Unlike its enclosing class, no parameter has a default, so every value must be
             * passed explicitly, even when it is null.
             */
            data class VariantOfDefAttri(
                @SerializedName("contractClass")
                var contractClass: String?,
                @SerializedName("contractType")
                var contractType: String?,
                @SerializedName("definitionOfAttributes")
                var definitionOfAttributes: List<DefinitionOfAttribute>?,
                @SerializedName("variantAppliedFrom")
                var variantAppliedFrom: String?,
                @SerializedName("variantAppliedTo")
                var variantAppliedTo: String?,
                @SerializedName("variantCode")
                var variantCode: String?,
                @SerializedName("variantReason")
                var variantReason: String?,
                @SerializedName("vdaStatus")
                var vdaStatus: String?,
                @SerializedName("vdaVariantId")
                var vdaVariantId: Int?
            ) {
                /**
                 * Date bounds stay raw strings here; nothing in this class parses or checks them.
                 */
                data class DefinitionOfAttribute(
                    @SerializedName("attriDicCode")
                    var attriDicCode: String?,
                    @SerializedName("attriDomainType")
                    var attriDomainType: String?,
                    @SerializedName("dateMax")
                    var dateMax: String?,
                    @SerializedName("dateMin")
                    var dateMin: String?,
                    @SerializedName("dateOffset")
                    var dateOffset: Int?,
                    @SerializedName("nameObject")
                    var nameObject: String?,
                    @SerializedName("nameOfAttribute")
                    var nameOfAttribute: String?,
                    @SerializedName("validitU")
                    var validitU: String?,
                    @SerializedName("validityOfAttri")
                    var validityOfAttri: String?
                )
            }

            /**
             * Every property is nullable and has no default, so a caller must pass all nine.
             * Equality covers all nine too, and compares the restriction list element by element.
             */
            data class VariantOfSaleChannel(
                @field:SerializedName("contractClass")
                var contractClass: String?,
                @field:SerializedName("contractType")
                var contractType: String?,

                @field:SerializedName("saleChannelRestrictions")
                var saleChannelRestrictions: List<SaleChannelRestriction>?,

                @field:SerializedName("variantAppliedFrom")
                var variantAppliedFrom: String?,

                @field:SerializedName("variantAppliedTo")
                var variantAppliedTo: String?,

                @field:SerializedName("variantCode")
                var variantCode: String?,
                @field:SerializedName("variantId")
                var variantId: Int?,

                @field:SerializedName("variantReason")
                var variantReason: String?,

                @field:SerializedName("vscStatus")
                var vscStatus: String?

            ) {
                data class SaleChannelRestriction(
                    @field:SerializedName("deviceType")
                    var deviceType: String?,

                    @field:SerializedName("saleChannel")
                    var saleChannel: String?
                )

            }
        }
    }

}