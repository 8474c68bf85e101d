/*
 * Models one page of contracts with their dependencies as a tree of Kotlin data classes that Gson
 * fills from JSON, with FieldKey as a local alias for Gson's SerializedName. Data flows downward:
 * the response holds Embedded, which holds contract entries, and each entry holds its companies,
 * status history, versions, links and two variant objects, with versions holding tariffs and
 * profiles in turn. There are no methods beyond the generated data-class members and three
 * toString overrides, so there is no call order to follow. Every class is nested rather than
 * inner, so no instance keeps a reference to its enclosing object, and every property is a var
 * that can be changed after parsing.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

// Response wrapper that holds the embedded list of contracts with their dependencies,
// the common links and the page data.
data class ContractsWithDependsResponse(
    @field:FieldKey("_embedded")
    var embedded: Embedded?,
    @field:FieldKey("_links")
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
        @field:FieldKey("sPOContractV2DependsList")
        var sPOContractV2DependsList: List<SPOContractV2Depends>?,
        @FieldKey("SPOContractV2Depends")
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
         * The field: target puts FieldKey on the backing field, so the given key ties each
         * field to its serialized name, even when the property is private.
         */
        data class SPOContractV2Depends(
            @field:FieldKey("contractClass")
            private var contractClass: String? = null,
            @field:FieldKey("contractCompanies")
            var contractCompanies: List<ContractCompany>? = null,
            @field:FieldKey("contractId")
            var contractId: Int? = null,
            @field:FieldKey("contractStatus")
            var contractStatus: String? = null,
            @field:FieldKey("contractStatusHistories")
            var contractStatusHistories: List<ContractStatusHistory>? = null,
            @field:FieldKey("contractType")
            private var contractType: String? = null,
            @field:FieldKey(value = "contractVersions", alternate = ["contractVersion"])
            var contractVersions: List<ContractVersion>? = null,
            @field:FieldKey("_links")
            var links: Links? = null,
            @field:FieldKey("offerOfCompany")
            var offerOfCompany: Int? = null,
            @field:FieldKey("serviceType")
            var serviceType: String? = null,
            @field:FieldKey("variantOfDefAttri")
            var variantOfDefAttri: VariantOfDefAttri? = null,
            @field:FieldKey("variantOfSaleChannel")
            var variantOfSaleChannel: VariantOfSaleChannel? = null,
            @FieldKey("contractCode")
            var contractCode: String? = null,
            @FieldKey("contractRelatedApp")
            var contractRelatedApp: String? = null,
            @FieldKey("sharedChild")
            var sharedChild: Boolean? = null
        ) {

            // Unlike the contract entry, this class has no default values, so Kotlin emits no
            // no-argument constructor for it. The enabled flag and the two date strings sit side
            // by side, and nothing here checks that they agree. A value such as 3000000000 or 1.5
            // under an Int key makes Gson throw, and that fails the parse of the whole response,
            // not just this entry.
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
                @FieldKey("allowedChanges")
                var allowedChanges: Int? = null,
                @FieldKey("contractAdditionalAttris")
                var contractAdditionalAttris: List<ContractAdditionalAttri>? = null,
                @FieldKey("contractDescriptions")
                var contractDescriptions: List<ContractDescription>? = null,
                @FieldKey("contractTariffs")
                var contractTariffs: List<ContractTariff>? = null,
                @FieldKey("contractUsagePeriods")
                var contractUsagePeriods: List<ContractUsagePeriod>? = null,
                @FieldKey("contractVerStatus")
                var contractVerStatus: String? = null,
                @FieldKey("contractVerStatusHistories")
                var contractVerStatusHistories: List<ContractVerStatusHistory>? = null,
                @FieldKey("customerTypeCode")
                var customerTypeCode: String? = null,
                @FieldKey("durationInDays")
                var durationInDays: Int? = null,
                @FieldKey("expiryCode")
                var expiryCode: String? = null,
                @FieldKey("maxOffer")
                var maxOffer: Int? = null,
                @FieldKey("mediaType")
                var mediaType: String? = null,
                @FieldKey("minOffer")
                var minOffer: Int? = null,
                @FieldKey("notes")
                var notes: String? = null,
                @FieldKey("pricingMethod")
                var pricingMethod: String? = null,
                @FieldKey("quantity")
                var quantity: Int? = null,
                @FieldKey("renewQuantity")
                var renewQuantity: Int? = null,
                @FieldKey("renewUnitOfMeasurement")
                var renewUnitOfMeasurement: String? = null,
                @FieldKey("restriServiceType")
                var restriServiceType: String? = null,
                @FieldKey("saleChannels")
                var saleChannels: List<SaleChannel>? = null,
                @FieldKey("saleableAfter")
                var saleableAfter: String? = null,
                @FieldKey("saleableUntil")
                var saleableUntil: String? = null,
                @FieldKey("searchCode")
                var searchCode: String? = null,
                @FieldKey("servRestriNumber")
                var servRestriNumber: Int? = null,
                @FieldKey("slotManagement")
                var slotManagement: Int? = null,
                @FieldKey("startValidityCode")
                var startValidityCode: String? = null,
                @FieldKey("tariffs")
                var tariffs: List<Tariff>? = null,
                @FieldKey("usableAfter")
                var usableAfter: String? = null,
                @FieldKey("usableUntil")
                var usableUntil: String? = null,
                @FieldKey("userProfiles")
                var userProfiles: List<UserProfile>? = null,
                @FieldKey("validityCode")
                var validityCode: String? = null,
                @FieldKey("validityQuantity")
                var validityQuantity: Int? = null,
                @FieldKey("validityRangeEndDay")
                var validityRangeEndDay: String? = null,
                @FieldKey("validityRangeEndMonth")
                var validityRangeEndMonth: String? = null,
                @FieldKey("validityRangeStartDay")
                var validityRangeStartDay: String? = null,
                @FieldKey("validityRangeStartMonth")
                var validityRangeStartMonth: String? = null,
                @FieldKey("validityUnitOfMeasurement")
                var validityUnitOfMeasurement: String? = null,
                @FieldKey("versionNumber")
                var versionNumber: Int? = null,
                @FieldKey("versionReason")
                var versionReason: String? = null,
                @FieldKey("versionValidFrom")
                var versionValidFrom: String? = null,
                @FieldKey("versionValidTo")
                var versionValidTo: String? = null,
                @FieldKey("contractVersionCreationDate")
                var contractVersionCreationDate: String? = null,
                @FieldKey("contractVersionId")
                var contractVersionId: Int? = null,
                @FieldKey("contractVersionNumber")
                var contractVersionNumber: String? = null,
                @FieldKey("prouductDescription")
                var prouductDescription: String? = null,
                @FieldKey("prouductId")
                var prouductId: Int? = null
            ) {
                // The value is always held as a String, whatever attriType says, so the caller
                // decides how to interpret it. Gson's String reading also takes an unquoted JSON
                // number or boolean, so a payload value of 12 arrives here as "12" and true
                // arrives as "true".
                data class ContractAdditionalAttri(
                    @FieldKey("attriType")
                    var attriType: String?,

                    @FieldKey("code")
                    var code: String?,

                    @FieldKey("value")
                    var value: String?,

                    )

                // A version may carry any number of these, with one languageCode on each. Nothing
                // here picks an entry by language or rejects two entries with the same code, so
                // choosing the text to show is left to the caller. Three text fields are kept
                // separately and may differ or be null on their own.
                data class ContractDescription(
                    @FieldKey("description")
                    var description: String?,

                    @FieldKey("fullDescription")
                    var fullDescription: String?,

                    @FieldKey("languageCode")
                    var languageCode: String?,

                    @FieldKey("shortDescri")
                    var shortDescri: String?,

                    )

                // Only a tariffId is held here. Nothing in these classes links this id to the
                // Tariff in the same version whose tariffId matches, so any such lookup has to be
                // done by the caller.
                data class ContractTariff(
                    @FieldKey("tariffId")
                    var tariffId: Int?,

                    )

                // The date, startDate and endDate strings stay unparsed, and enabled is a nullable
                // Boolean, so a missing key reads as null rather than false. Callers must decide
                // what a null flag means before they filter periods with it.
                data class ContractUsagePeriod(
                    @FieldKey("codeOfPeriod")
                    var codeOfPeriod: String?,

                    @FieldKey("date")
                    var date: String?,

                    @FieldKey("dayCode")
                    var dayCode: String?,

                    @FieldKey("enabled")
                    var enabled: Boolean?,

                    @FieldKey("endDate")
                    var endDate: String?,

                    @FieldKey("periodId")
                    var periodId: Int?,

                    @FieldKey("periodType")
                    var periodType: String?,

                    @FieldKey("startDate")
                    var startDate: String?,

                    )

                // Each entry records one change as a before and after status pair with a reason.
                // There is no timestamp field, so the position of the entry in the JSON array,
                // which Gson keeps in the List, is the only ordering available.
                data class ContractVerStatusHistory(
                    @FieldKey("changeReason")
                    var changeReason: String?,

                    @FieldKey("contractVerStatusAfter")
                    var contractVerStatusAfter: String?,

                    @FieldKey("contractVerStatusBefore")
                    var contractVerStatusBefore: String?,

                    )

                // This class has the same two keys as SaleChannelRestriction, but it is a separate
                // class. Data-class equals checks the class first, so a SaleChannel never equals a
                // SaleChannelRestriction, even when both fields match.
                data class SaleChannel(
                    @FieldKey("deviceType")
                    var deviceType: String?,

                    @FieldKey("saleChannel")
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
                    @FieldKey("contractClass") var contractClass: String? = null,
                    @FieldKey("contractType") var contractType: String? = null,
                    @FieldKey("contractUserProfile") var contractUserProfile: String? = null,
                    @FieldKey("priceCode") var priceCode: String? = null,
                    @FieldKey("tariffCompanyId") var tariffCompanyId: Int? = null,
                    @FieldKey("tariffId") var tariffId: Int? = null,
                    @FieldKey("tariffProfiles") var tariffProfiles: List<TariffProfile?>? = null,
                    @FieldKey("tariffStatus") var tariffStatus: String? = null,
                    @FieldKey("tariffStatusHistories") var tariffStatusHistories: List<TariffStatusHistory?>? = null,
                    @FieldKey("tariffType") var tariffType: String? = null,
                    @FieldKey("tariffVersions") var tariffVersions: List<TariffVersion?>? = null,
                ) {
                    // The code key here is "tProfileCode" with a capital P, while TariffVersion
                    // reads "tprofileCode". Gson matches keys exactly, case included, so a payload
                    // that uses one spelling leaves the other property null.
                    data class TariffProfile(
                        @FieldKey("enabled") var enabled: Boolean?,
                        @FieldKey("expiryDate") var expiryDate: String?,
                        @FieldKey("smartCard") var smartCard: Boolean?,
                        @FieldKey("tProfileCode") var tProfileCode: String?,
                        @FieldKey("tariffProfileDescription") var tariffProfileDescription: String?,
                        @FieldKey("tariffProfileId") var tariffProfileId: Int?
                    )

                    // This holds tariff-level status changes, kept apart from
                    // TariffVerStatusHistory, which tracks each tariff version. Entries keep their
                    // array order and carry no timestamp of their own.
                    data class TariffStatusHistory(
                        @FieldKey("changeReason") var changeReason: String?,
                        @FieldKey("tariffStatusAfter") var tariffStatusAfter: String?,
                        @FieldKey("tariffStatusBefore") var tariffStatusBefore: String?
                    )

                    // There are no defaults here, unlike Tariff, so there is no no-argument
                    // constructor. Inside Tariff this type appears as a list of nullable elements,
                    // so a JSON null inside the tariffVersions array becomes a null entry and not
                    // a skipped one.
                    data class TariffVersion(
                        @FieldKey("tariffData")
                        var tariffData: List<TariffData>?,
                        @FieldKey("tariffVerStatus")
                        var tariffVerStatus: String?,
                        @FieldKey("tariffVerStatusHistories")
                        var tariffVerStatusHistories: List<TariffVerStatusHistory>?,
                        @FieldKey("tprofileCode")
                        var tprofileCode: String?,
                        @FieldKey("versionNumber")
                        var versionNumber: Int?,
                        @FieldKey("versionReason")
                        var versionReason: String?,
                        @FieldKey("versionValidFrom")
                        var versionValidFrom: String?,
                        @FieldKey("versionValidTo")
                        var versionValidTo: String?
                    ) {
                        // Each element describes one part of a tariff. partOrder, startValue and
                        // endValue are plain Ints, and nothing here sorts the parts by partOrder
                        // or checks that startValue is not greater than endValue. For example,
                        // parts that arrive in the order 2, 1 stay in that order in tariffData.
                        data class TariffData(
                            @FieldKey("algorithmName")
                            var algorithmName: String?,
                            @FieldKey("endValue")
                            var endValue: Int?,
                            @FieldKey("measurUnitType")
                            var measurUnitType: String?,
                            @FieldKey("partOrder")
                            var partOrder: Int?,
                            @FieldKey("startValue")
                            var startValue: Int?,
                            @FieldKey("tariffDescriptions")
                            var tariffDescriptions: List<TariffDescription>?,
                            @FieldKey("unitOfValue")
                            var unitOfValue: String?,
                            @FieldKey("value")
                            var value: Int?,
                            @FieldKey("volume")
                            var volume: Int?
                        ) {
                            /**
                             * This holds three of the four keys of ContractDescription and has no
                             * shortDescri. Because it is a distinct class, it is never equal to a
                             * ContractDescription with the same text.
                             */
                            data class TariffDescription(
                                @FieldKey("description")
                                var description: String?,
                                @FieldKey("fullDescription")
                                var fullDescription: String?,
                                @FieldKey("languageCode")
                                var languageCode: String?
                            )
                        }

                        // This pairs a version status before and after a change, together with a
                        // reason. It is separate from TariffStatusHistory, so a change to the
                        // tariff itself and a change to one of its versions are read from
                        // different lists.
                        data class TariffVerStatusHistory(
                            @FieldKey("changeReason")
                            var changeReason: String?,
                            @FieldKey("tariffVerStatusAfter")
                            var tariffVerStatusAfter: String?,
                            @FieldKey("tariffVerStatusBefore")
                            var tariffVerStatusBefore: String?
                        )
                    }
                }

                // This has the same six property types as TariffProfile, but reads its code from
                // "uprofileCode". The empty class body adds no members beyond the generated ones.
                data class UserProfile(
                    @FieldKey("enabled")
                    var enabled: Boolean?,
                    @FieldKey("expiryDate")
                    var expiryDate: String?,
                    @FieldKey("smartCard")
                    var smartCard: Boolean?,
                    @FieldKey("uprofileCode")
                    var uprofileCode: String?,
                    @FieldKey("userProfileDescription")
                    var userProfileDescription: String?,
                    @FieldKey("userProfileId")
                    var userProfileId: Int?
                ) {

                }
            }

            // This holds contract-level status changes, distinct from ContractVerStatusHistory,
            // which hangs off each version. A trailing comma after the last parameter is valid
            // Kotlin and changes nothing.
            data class ContractStatusHistory(
                @FieldKey("changeReason")
                var changeReason: String?,
                @FieldKey("contractStatusAfter")
                var contractStatusAfter: String?,
                @FieldKey("contractStatusBefore")
                var contractStatusBefore: String?,
            )

            // Only three fixed keys are read. Gson skips any other key inside this _links object,
            // so links under other names are dropped without an error. The three property types
            // are separate classes, so values taken from two different slots never compare equal,
            // even with identical fields.
            data class Links(
                    @FieldKey("additionalProp1") var additionalProp1: AdditionalProp1?,
                    @FieldKey("additionalProp2") var additionalProp2: AdditionalProp2?,
                    @FieldKey("additionalProp3") var additionalProp3: AdditionalProp3?)
            {
                /**
                 * All nine fields stay raw. templated is a nullable Boolean, and href is kept
                 * exactly as sent, with no URL parsing or template expansion.
                 */
                data class AdditionalProp1(
                        @FieldKey("deprecation") var deprecation: String?,
                        @FieldKey("href") var href: String?,
                        @FieldKey("hreflang") var hreflang: String?,
                        @FieldKey("name") var name: String?,
                        @FieldKey("profile") var profile: String?,
                        @FieldKey("rel") var rel: String?,
                        @FieldKey("templated") var templated: Boolean?,
                        @FieldKey("title") var title: String?,
                        @FieldKey("type") var type: String?
                 ) {

                    /**
                     * This lists all nine properties in declaration order, in the same form as a
                     * generated toString. A null property prints as the text null, for example
                     * href=null.
                     */
                    override fun toString() =
                        "AdditionalProp1(deprecation=$deprecation, href=$href, hreflang=$hreflang, name=$name, profile=$profile, rel=$rel, templated=$templated, title=$title, type=$type)"
                }

                /**
                 * This has the same fields and keys as AdditionalProp1, but it is its own class,
                 * so data-class equality, hashing and copy never mix the two.
                 */
                data class AdditionalProp2(
                        @FieldKey("deprecation") var deprecation: String?,
                        @FieldKey("href") var href: String?,
                        @FieldKey("hreflang") var hreflang: String?,
                        @FieldKey("name") var name: String?,
                        @FieldKey("profile") var profile: String?,
                        @FieldKey("rel") var rel: String?,
                        @FieldKey("templated") var templated: Boolean?,
                        @FieldKey("title") var title: String?,
                        @FieldKey("type") var type: String?
                ) {

                    /**
                     * This prints every field in declaration order. Keep it in line with the
                     * constructor if a property is added, because a new field would otherwise be
                     * missing from the output.
                     */
                    override fun toString() =
                        "AdditionalProp2(deprecation=$deprecation, href=$href, hreflang=$hreflang, name=$name, profile=$profile, rel=$rel, templated=$templated, title=$title, type=$type)"
                }

                /**
                 * This has the same shape as the other two link classes and is filled only from
                 * the "additionalProp3" key of the contract entry's _links object.
                 */
                data class AdditionalProp3(
                        @FieldKey("deprecation") var deprecation: String?,
                        @FieldKey("href") var href: String?,
                        @FieldKey("hreflang") var hreflang: String?,
                        @FieldKey("name") var name: String?,
                        @FieldKey("profile") var profile: String?,
                        @FieldKey("rel") var rel: String?,
                        @FieldKey("templated") var templated: Boolean?,
                        @FieldKey("title") var title: String?,
                        @FieldKey("type") var type: String?
                ) {
                    /**
                     * A null field prints as null here, so this output cannot tell an absent key
                     * from an explicit JSON null.
                     */
                    override fun toString() =
                        "AdditionalProp3(deprecation=$deprecation, href=$href, hreflang=$hreflang, name=$name, profile=$profile, rel=$rel, templated=$templated, title=$title, type=$type)"
                }
            }

            // The identifier and status keys here are "vdaVariantId" and "vdaStatus", whereas
            // VariantOfSaleChannel uses "variantId" and "vscStatus". Code that handles both
            // variants must read different properties for the same idea. variantAppliedFrom and
            // variantAppliedTo stay unparsed strings.
            data class VariantOfDefAttri(
                @FieldKey("contractClass")
                var contractClass: String?,
                @FieldKey("contractType")
                var contractType: String?,
                @FieldKey("definitionOfAttributes")
                var definitionOfAttributes: List<DefinitionOfAttribute>?,
                @FieldKey("variantAppliedFrom")
                var variantAppliedFrom: String?,
                @FieldKey("variantAppliedTo")
                var variantAppliedTo: String?,
                @FieldKey("variantCode")
                var variantCode: String?,
                @FieldKey("variantReason")
                var variantReason: String?,
                @FieldKey("vdaStatus")
                var vdaStatus: String?,
                @FieldKey("vdaVariantId")
                var vdaVariantId: Int?
            ) {
                /**
                 * dateMin and dateMax are strings, while dateOffset is an Int. Nothing here
                 * combines the offset with the bounds or checks that the minimum comes before the
                 * maximum. Both "validitU" and "validityOfAttri" are read as separate raw strings.
                 */
                data class DefinitionOfAttribute(
                    @FieldKey("attriDicCode")
                    var attriDicCode: String?,
                    @FieldKey("attriDomainType")
                    var attriDomainType: String?,
                    @FieldKey("dateMax")
                    var dateMax: String?,
                    @FieldKey("dateMin")
                    var dateMin: String?,
                    @FieldKey("dateOffset")
                    var dateOffset: Int?,
                    @FieldKey("nameObject")
                    var nameObject: String?,
                    @FieldKey("nameOfAttribute")
                    var nameOfAttribute: String?,
                    @FieldKey("validitU")
                    var validitU: String?,
                    @FieldKey("validityOfAttri")
                    var validityOfAttri: String?
                )
            }

            // Unlike VariantOfDefAttri, these properties use the field: target on every key. There
            // are no defaults, so there is no no-argument constructor, and a null
            // saleChannelRestrictions list is distinct from an empty one.
            data class VariantOfSaleChannel(
                @field:FieldKey("contractClass")
                var contractClass: String?,
                @field:FieldKey("contractType")
                var contractType: String?,

                @field:FieldKey("saleChannelRestrictions")
                var saleChannelRestrictions: List<SaleChannelRestriction>?,

                @field:FieldKey("variantAppliedFrom")
                var variantAppliedFrom: String?,

                @field:FieldKey("variantAppliedTo")
                var variantAppliedTo: String?,

                @field:FieldKey("variantCode")
                var variantCode: String?,
                @field:FieldKey("variantId")
                var variantId: Int?,

                @field:FieldKey("variantReason")
                var variantReason: String?,

                @field:FieldKey("vscStatus")
                var vscStatus: String?

            ) {
                /**
                 * Each restriction pairs a deviceType with a saleChannel, and both may be null.
                 * Nothing here removes duplicate pairs, so the same pair can appear more than once
                 * in the list.
                 */
                data class SaleChannelRestriction(
                    @field:FieldKey("deviceType")
                    var deviceType: String?,

                    @field:FieldKey("saleChannel")
                    var saleChannel: String?
                )

            }
        }
    }

}
