/*
 * Models the JSON body of a contract lookup as Gson-mapped immutable Kotlin data classes: one
 * contract record holding scalar settings plus four lists of nested records for usage periods,
 * per-language descriptions, extra attributes and tariffs. Each property is bound to its JSON key
 * by @SerializedName, so renaming a Kotlin property is safe but changing a key string breaks
 * mapping. Where every constructor parameter has a default, Kotlin also emits a no-argument
 * constructor, which lets Gson start from those defaults so that keys absent from the JSON keep
 * them.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contract

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links

/**
 * Top-level contract record; absent lists stay empty rather than null. Properties typed Any take
 * whatever Gson's untyped adapter builds from the JSON value, for example 3 becomes the Double
 * 3.0, a string stays a String and an object becomes a map. A missing key leaves the plain Any()
 * placeholder instead, so callers must check the runtime type before using these values. Date-like
 * fields such as usableAfter are kept as raw strings and are not parsed here.
 */
data class GetContractResponse(
        @SerializedName(value = "contractId") val contractId: Int = 0,
        @SerializedName(value = "customerTypeCode") val customerTypeCode: String = "",
        @SerializedName(value = "contractType") val contractType: String = "",
        @SerializedName(value = "contractClass") val contractClass: String = "",
        @SerializedName(value = "userProfile") val userProfile: String = "",
        @SerializedName(value = "validityUnitOfMeasurement") val validityUnitOfMeasurement: String = "",
        @SerializedName(value = "validityQuantity") val validityQuantity: Int = 0,
        @SerializedName(value = "renewUnitOfMeasurement") val renewUnitOfMeasurement: String = "",
        @SerializedName(value = "renewQuantity") val renewQuantity: Int = 0,
        @SerializedName(value = "validityRangeStartMonth") val validityRangeStartMonth: Any = Any(),
        @SerializedName(value = "validityRangeStartDay") val validityRangeStartDay: Any = Any(),
        @SerializedName(value = "validityRangeEndMonth") val validityRangeEndMonth: Any = Any(),
        @SerializedName(value = "validityRangeEndDay") val validityRangeEndDay: Any = Any(),
        @SerializedName(value = "quantity") val quantity: Int = 0,
        @SerializedName(value = "minOffer") val minOffer: Int = 0,
        @SerializedName(value = "maxOffer") val maxOffer: Int = 0,
        @SerializedName(value = "allowedChanges") val allowedChanges: Int = 0,
        @SerializedName(value = "services") val services: Int = 0,
        @SerializedName(value = "mediaType") val mediaType: String = "",
        @SerializedName(value = "durationInDays") val durationInDays: Any = Any(),
        @SerializedName(value = "saleableAfter") val saleableAfter: Any = Any(),
        @SerializedName(value = "saleableUntil") val saleableUntil: Any = Any(),
        @SerializedName(value = "usableAfter") val usableAfter: String = "",
        @SerializedName(value = "usableUntil") val usableUntil: String = "",
        @SerializedName(value = "description") val description: String = "",
        @SerializedName(value = "enabled") val enabled: Boolean = false,
        @SerializedName(value = "serviceId") val serviceId: Int = 0,
        @SerializedName(value = "pricingMethod") val pricingMethod: Int = 0,
        @SerializedName(value = "slotManagement") val slotManagement: Int = 0,
        @SerializedName(value = "searchCode") val searchCode: String = "",
        @SerializedName(value = "fullDescription") val fullDescription: String = "",
        @SerializedName(value = "notes") val notes: Any = Any(),
        @SerializedName(value = "serviceType") val serviceType: String = "",
        @SerializedName(value = "validityCode") val validityCode: String = "",
        @SerializedName(value = "expiryCode") val expiryCode: String = "",
        @SerializedName(value = "startValidityCode") val startValidityCode: String = "",
        @SerializedName(value = "contractUsagePeriods") val contractUsagePeriods: List<ContractUsagePeriod> = listOf(),
        @SerializedName(value = "contractDescriptions") val contractDescriptions: List<ContractDescription> = listOf(),
        @SerializedName(value = "contractAdditionalAttris") val contractAdditionalAttris: List<ContractAdditionalAttri> = listOf(),
        @SerializedName(value = "tariffs") val tariffs: List<Tariff> = listOf()

) {
    // One price entry of the contract. Amount is a Double, so a JSON value of 12.5 arrives as 12.5
    // without rounding. Its links property is the only one in this file whose JSON key differs
    // from its name, being read from "_links". The validFrom and validTo bounds stay unparsed
    // strings, so any comparison against a current date has to parse them first.
    data class Tariff(
            @SerializedName(value = "tariffId") val tariffId: Int = 0,
            @SerializedName(value = "contractType") val contractType: String = "",
            @SerializedName(value = "contractClass") val contractClass: String = "",
            @SerializedName(value = "contractUserProfile") val contractUserProfile: String = "",
            @SerializedName(value = "priceCode") val priceCode: String = "",
            @SerializedName(value = "amount") val amount: Double = 0.0,
            @SerializedName(value = "validFrom") val validFrom: String = "",
            @SerializedName(value = "validTo") val validTo: String = "",
            @SerializedName(value = "priceCodeDescription") val priceCodeDescription: String = "",
            @SerializedName(value = "userProfileDescription") val userProfileDescription: Any = Any(),
            @SerializedName(value = "contractClassDescription") val contractClassDescription: String = "",
            @SerializedName(value = "contractTypeDescription") val contractTypeDescription: String = "",
            @SerializedName(value = "_links") val links: Links = Links()
    )

    // A named usage period with an enabled flag. Its date fields are typed Any, so their runtime
    // type depends on the JSON value: a string stays a String, while a number becomes a Double.
    data class ContractUsagePeriod(
            @SerializedName(value = "codeOfPeriod") val codeOfPeriod: String = "",
            @SerializedName(value = "date") val date: Any = Any(),
            @SerializedName(value = "enabled") val enabled: Boolean = false,
            @SerializedName(value = "endDate") val endDate: Any = Any(),
            @SerializedName(value = "startDate") val startDate: Any = Any()
    )

    // Unlike every other class here, code has no default value, so Kotlin generates no no-argument
    // constructor for this class. Adding or removing that default changes how Gson has to
    // construct it.
    data class ContractAdditionalAttri(
            @SerializedName(value = "code") val code: Int,
            @SerializedName(value = "value") val value: String = "",
            @SerializedName(value = "attriType") val attriType: String = ""
    )

    // A description in one language, keyed by languageCode. Its short description is typed Any
    // while fullDescription is a String that defaults to empty.
    data class ContractDescription(
            @SerializedName(value = "languageCode") val languageCode: String = "",
            @SerializedName(value = "description") val description: Any = Any(),
            @SerializedName(value = "fullDescription") val fullDescription: String = ""
    )
}
