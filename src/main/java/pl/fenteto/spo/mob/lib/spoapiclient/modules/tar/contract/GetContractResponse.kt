package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contract

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links

/**
 * Each annotation key matches its property name. Defaults give 0, empty strings, false and empty
 * lists, so an instance built from defaults never holds null. Properties typed Any default to a
 * bare Any() rather than null, so callers must check the type before using them.
 */
data class GetContractResponse(
        @b_2(value = "contractId") val contractId: Int = 0,
        @b_2(value = "customerTypeCode") val customerTypeCode: String = "",
        @b_2(value = "contractType") val contractType: String = "",
        @b_2(value = "contractClass") val contractClass: String = "",
        @b_2(value = "userProfile") val userProfile: String = "",
        @b_2(value = "validityUnitOfMeasurement") val validityUnitOfMeasurement: String = "",
        @b_2(value = "validityQuantity") val validityQuantity: Int = 0,
        @b_2(value = "renewUnitOfMeasurement") val renewUnitOfMeasurement: String = "",
        @b_2(value = "renewQuantity") val renewQuantity: Int = 0,
        @b_2(value = "validityRangeStartMonth") val validityRangeStartMonth: Any = Any(),
        @b_2(value = "validityRangeStartDay") val validityRangeStartDay: Any = Any(),
        @b_2(value = "validityRangeEndMonth") val validityRangeEndMonth: Any = Any(),
        @b_2(value = "validityRangeEndDay") val validityRangeEndDay: Any = Any(),
        @b_2(value = "quantity") val quantity: Int = 0,
        @b_2(value = "minOffer") val minOffer: Int = 0,
        @b_2(value = "maxOffer") val maxOffer: Int = 0,
        @b_2(value = "allowedChanges") val allowedChanges: Int = 0,
        @b_2(value = "services") val services: Int = 0,
        @b_2(value = "mediaType") val mediaType: String = "",
        @b_2(value = "durationInDays") val durationInDays: Any = Any(),
        @b_2(value = "saleableAfter") val saleableAfter: Any = Any(),
        @b_2(value = "saleableUntil") val saleableUntil: Any = Any(),
        @b_2(value = "usableAfter") val usableAfter: String = "",
        @b_2(value = "usableUntil") val usableUntil: String = "",
        @b_2(value = "description") val description: String = "",
        @b_2(value = "enabled") val enabled: Boolean = false,
        @b_2(value = "serviceId") val serviceId: Int = 0,
        @b_2(value = "pricingMethod") val pricingMethod: Int = 0,
        @b_2(value = "slotManagement") val slotManagement: Int = 0,
        @b_2(value = "searchCode") val searchCode: String = "",
        @b_2(value = "fullDescription") val fullDescription: String = "",
        @b_2(value = "notes") val notes: Any = Any(),
        @b_2(value = "serviceType") val serviceType: String = "",
        @b_2(value = "validityCode") val validityCode: String = "",
        @b_2(value = "expiryCode") val expiryCode: String = "",
        @b_2(value = "startValidityCode") val startValidityCode: String = "",
        @b_2(value = "contractUsagePeriods") val contractUsagePeriods: List<ContractUsagePeriod> = listOf(),
        @b_2(value = "contractDescriptions") val contractDescriptions: List<ContractDescription> = listOf(),
        @b_2(value = "contractAdditionalAttris") val contractAdditionalAttris: List<ContractAdditionalAttri> = listOf(),
        @b_2(value = "tariffs") val tariffs: List<Tariff> = listOf()

) {
    // The "_links" key maps to links, the one key here that differs from its property name. amount
    // is a Double, so sums of tariff amounts carry floating-point rounding.
    data class Tariff(
            @b_2(value = "tariffId") val tariffId: Int = 0,
            @b_2(value = "contractType") val contractType: String = "",
            @b_2(value = "contractClass") val contractClass: String = "",
            @b_2(value = "contractUserProfile") val contractUserProfile: String = "",
            @b_2(value = "priceCode") val priceCode: String = "",
            @b_2(value = "amount") val amount: Double = 0.0,
            @b_2(value = "validFrom") val validFrom: String = "",
            @b_2(value = "validTo") val validTo: String = "",
            @b_2(value = "priceCodeDescription") val priceCodeDescription: String = "",
            @b_2(value = "userProfileDescription") val userProfileDescription: Any = Any(),
            @b_2(value = "contractClassDescription") val contractClassDescription: String = "",
            @b_2(value = "contractTypeDescription") val contractTypeDescription: String = "",
            @b_2(value = "_links") val links: Links = Links()
    )

    // date, startDate and endDate are typed Any, so their form is not fixed here. Check them
    // before comparing or ordering periods.
    data class ContractUsagePeriod(
            @b_2(value = "codeOfPeriod") val codeOfPeriod: String = "",
            @b_2(value = "date") val date: Any = Any(),
            @b_2(value = "enabled") val enabled: Boolean = false,
            @b_2(value = "endDate") val endDate: Any = Any(),
            @b_2(value = "startDate") val startDate: Any = Any()
    )

    // code is the only parameter in this file without a default. It must always be passed, and
    // unlike the other classes here this one has no no-argument constructor.
    data class ContractAdditionalAttri(
            @b_2(value = "code") val code: Int,
            @b_2(value = "value") val value: String = "",
            @b_2(value = "attriType") val attriType: String = ""
    )

    // description is typed Any while fullDescription is a String, so only fullDescription can be
    // read as text without a type check.
    data class ContractDescription(
            @b_2(value = "languageCode") val languageCode: String = "",
            @b_2(value = "description") val description: Any = Any(),
            @b_2(value = "fullDescription") val fullDescription: String = ""
    )
}
