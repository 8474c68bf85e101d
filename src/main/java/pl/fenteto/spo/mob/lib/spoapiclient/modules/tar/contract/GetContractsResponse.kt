/*
 * Describes the JSON body of a paged contract listing so Gson can turn it into nested Kotlin
 * objects: the root holds a HAL-style "_embedded" wrapper and a Page, the wrapper holds a list of
 * contract summaries, and each summary holds its usage periods. Every constructor parameter has a
 * default, so Kotlin generates a no-argument constructor, and Gson keeps the default for any key
 * the JSON lacks. The classes hold no logic; they are only read after parsing.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contract

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Either part may be missing from the JSON, so a listing with no contracts still yields an
 * Embedded with an empty list and a Page built from four zeros.
 */
data class GetContractsResponse (
    @SerializedName("_embedded")
    val embedded: Embedded = Embedded(),
    @SerializedName("page")
    val page: Page = Page(0, 0, 0, 0)
) {

    /**
     * The key must match the server's name exactly, including the lower-case "s" at its start; any
     * other spelling leaves the list empty instead of failing the parse.
     */
    data class Embedded (
        @SerializedName("sPOContractResourceLightList")
        val sPOContractResourceLightList: List<SPOContractResourceLight> = listOf<SPOContractResourceLight>()
    ) {

        /**
         * Gson fills the fields typed Any as it would fill Object: a JSON string becomes a String,
         * a number becomes a Double, an object becomes a map and an array becomes a list, so
         * callers must check the runtime type before using them. Fields typed Int make Gson throw
         * on a fractional number such as 1.5. An explicit JSON null is written into the field as
         * it is. Each default Any() is a distinct object, so two default-built instances are never
         * equal.
         */
        data class SPOContractResourceLight (
            @SerializedName("contractId")
            val contractId: Int = 0,
            @SerializedName("customerTypeCode")
            val customerTypeCode: String = "",
            @SerializedName("contractType")
            val contractType: String = "",
            @SerializedName("contractClass")
            val contractClass: String = "",
            @SerializedName("userProfile")
            val userProfile: String = "",
            @SerializedName("validityUnitOfMeasurement")
            val validityUnitOfMeasurement: String = "",
            @SerializedName("validityQuantity")
            val validityQuantity: Int = 0,
            @SerializedName("renewUnitOfMeasurement")
            val renewUnitOfMeasurement: String = "",
            @SerializedName("renewQuantity")
            val renewQuantity: Int = 0,
            @SerializedName("validityRangeStartMonth")
            val validityRangeStartMonth: Any = Any(),
            @SerializedName("validityRangeStartDay")
            val validityRangeStartDay: Any = Any(),
            @SerializedName("validityRangeEndMonth")
            val validityRangeEndMonth: Any = Any(),
            @SerializedName("validityRangeEndDay")
            val validityRangeEndDay: Any = Any(),
            @SerializedName("quantity")
            val quantity: Int = 0,
            @SerializedName("minOffer")
            val minOffer: Int = 0,
            @SerializedName("maxOffer")
            val maxOffer: Int = 0,
            @SerializedName("allowedChanges")
            val allowedChanges: Int = 0,
            @SerializedName("services")
            val services: Int = 0,
            @SerializedName("mediaType")
            val mediaType: String = "",
            @SerializedName("durationInDays")
            val durationInDays: Any = Any(),
            @SerializedName("saleableAfter")
            val saleableAfter: Any = Any(),
            @SerializedName("saleableUntil")
            val saleableUntil: Any = Any(),
            @SerializedName("usableAfter")
            val usableAfter: String = "",
            @SerializedName("usableUntil")
            val usableUntil: String = "",
            @SerializedName("description")
            val description: String = "",
            @SerializedName("enabled")
            val enabled: Boolean = false,
            @SerializedName("serviceId")
            val serviceId: Int = 0,
            @SerializedName("pricingMethod")
            val pricingMethod: Int = 0,
            @SerializedName("slotManagement")
            val slotManagement: Int = 0,
            @SerializedName("searchCode")
            val searchCode: String = "",
            @SerializedName("fullDescription")
            val fullDescription: String = "",
            @SerializedName("notes")
            val notes: Any = Any(),
            @SerializedName("serviceType")
            val serviceType: String = "",
            @SerializedName("validityCode")
            val validityCode: String = "",
            @SerializedName("expiryCode")
            val expiryCode: String = "",
            @SerializedName("startValidityCode")
            val startValidityCode: String = "",
            @SerializedName("contractUsagePeriods")
            val contractUsagePeriods: List<ContractUsagePeriod> = listOf<ContractUsagePeriod>()
        ) {

            // The dates of each period follow the same Any rule: a quoted value arrives as a
            // String and a numeric value as a Double, depending only on what the server sends.
            data class ContractUsagePeriod (
                @SerializedName("codeOfPeriod")
                val codeOfPeriod: String = "",
                @SerializedName("date")
                val date: Any = Any(),
                @SerializedName("enabled")
                val enabled: Boolean = false,
                @SerializedName("endDate")
                val endDate: Any = Any(),
                @SerializedName("startDate")
                val startDate: Any = Any()
            )
        }
    }
}
