package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contract

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Every parameter has a default, so this class can be built with no arguments. Then embedded holds
 * an empty list and page is Page(0, 0, 0, 0).
 */
data class GetContractsResponse (
    @b_2("_embedded")
    val embedded: Embedded = Embedded(),
    @b_2("page")
    val page: Page = Page(0, 0, 0, 0)
) {

    /**
     * Built without arguments, the list is an empty list rather than null, so callers can iterate
     * it without a null check.
     */
    data class Embedded (
        @b_2("sPOContractResourceLightList")
        val sPOContractResourceLightList: List<SPOContractResourceLight> = listOf<SPOContractResourceLight>()
    ) {

        /**
         * Properties typed Any default to a fresh Any() that carries no data, so readers must
         * check the runtime type before using them. Each default is a new object, so two instances
         * built from defaults are not equal under the generated equals. Their hashCode values
         * usually differ too.
         */
        data class SPOContractResourceLight (
            @b_2("contractId")
            val contractId: Int = 0,
            @b_2("customerTypeCode")
            val customerTypeCode: String = "",
            @b_2("contractType")
            val contractType: String = "",
            @b_2("contractClass")
            val contractClass: String = "",
            @b_2("userProfile")
            val userProfile: String = "",
            @b_2("validityUnitOfMeasurement")
            val validityUnitOfMeasurement: String = "",
            @b_2("validityQuantity")
            val validityQuantity: Int = 0,
            @b_2("renewUnitOfMeasurement")
            val renewUnitOfMeasurement: String = "",
            @b_2("renewQuantity")
            val renewQuantity: Int = 0,
            @b_2("validityRangeStartMonth")
            val validityRangeStartMonth: Any = Any(),
            @b_2("validityRangeStartDay")
            val validityRangeStartDay: Any = Any(),
            @b_2("validityRangeEndMonth")
            val validityRangeEndMonth: Any = Any(),
            @b_2("validityRangeEndDay")
            val validityRangeEndDay: Any = Any(),
            @b_2("quantity")
            val quantity: Int = 0,
            @b_2("minOffer")
            val minOffer: Int = 0,
            @b_2("maxOffer")
            val maxOffer: Int = 0,
            @b_2("allowedChanges")
            val allowedChanges: Int = 0,
            @b_2("services")
            val services: Int = 0,
            @b_2("mediaType")
            val mediaType: String = "",
            @b_2("durationInDays")
            val durationInDays: Any = Any(),
            @b_2("saleableAfter")
            val saleableAfter: Any = Any(),
            @b_2("saleableUntil")
            val saleableUntil: Any = Any(),
            @b_2("usableAfter")
            val usableAfter: String = "",
            @b_2("usableUntil")
            val usableUntil: String = "",
            @b_2("description")
            val description: String = "",
            @b_2("enabled")
            val enabled: Boolean = false,
            @b_2("serviceId")
            val serviceId: Int = 0,
            @b_2("pricingMethod")
            val pricingMethod: Int = 0,
            @b_2("slotManagement")
            val slotManagement: Int = 0,
            @b_2("searchCode")
            val searchCode: String = "",
            @b_2("fullDescription")
            val fullDescription: String = "",
            @b_2("notes")
            val notes: Any = Any(),
            @b_2("serviceType")
            val serviceType: String = "",
            @b_2("validityCode")
            val validityCode: String = "",
            @b_2("expiryCode")
            val expiryCode: String = "",
            @b_2("startValidityCode")
            val startValidityCode: String = "",
            @b_2("contractUsagePeriods")
            val contractUsagePeriods: List<ContractUsagePeriod> = listOf<ContractUsagePeriod>()
        ) {

            // date, endDate and startDate default to separate Any() objects, so two periods built
            // from defaults never compare equal.
            data class ContractUsagePeriod (
                @b_2("codeOfPeriod")
                val codeOfPeriod: String = "",
                @b_2("date")
                val date: Any = Any(),
                @b_2("enabled")
                val enabled: Boolean = false,
                @b_2("endDate")
                val endDate: Any = Any(),
                @b_2("startDate")
                val startDate: Any = Any()
            )
        }
    }
}
