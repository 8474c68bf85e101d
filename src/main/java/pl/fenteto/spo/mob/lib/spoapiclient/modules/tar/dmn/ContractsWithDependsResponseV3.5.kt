package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import ca.b_2

/**
 * Параметры договора
 */
class ContractsWithDependsResponseV3 {

    /**
     * Every property is nullable with no default, so all six must be passed to the constructor and
     * callers must handle null for each, including both lists.
     */
    data class Embedded(
        @field:b_2("userProfile")
        var userProfile: UserProfile?,
        @field:b_2("saleChannel")
        var saleChannel: SaleChannel?,
        @field:b_2("contractVerStatusHistory")
        var contractVerStatusHistory: List<ContractVerStatusHistory>?,
        @field:b_2("contractUsagePeriodList")
        var contractUsagePeriodList: List<ContractUsagePeriod>?,
        @field:b_2("contractTariff")
        var contractTariff: ContractTariff?,
        @field:b_2("description")
        var description: List<ContractDescription>?
    ) {
        data class UserProfile(
            @field:b_2("enabled")
            var enabled: Boolean?,
            @field:b_2("expiryDate")
            var expiryDate: String?,
            @field:b_2("smartCard")
            var smartCard: Boolean?,
            @field:b_2("uprofileCode")
            var uprofileCode: String?,
            @field:b_2("userProfileDescription")
            var userProfileDescription: String?,
            @field:b_2("userProfileId")
            var userProfileId: Int?
        )

        data class SaleChannel(
            @field:b_2("deviceType")
            var deviceType: String?,
            @field:b_2("saleChannel")
            var saleChannel: String?
        )

        /**
         * The before and after statuses are free strings. This class does not check that they
         * differ or come from a known set.
         */
        data class ContractVerStatusHistory(
            @field:b_2("changeReason")
            var changeReason: String?,
            @field:b_2("contractVerStatusAfter")
            var contractVerStatusAfter: String?,
            @field:b_2("contractVerStatusBefore")
            var contractVerStatusBefore: String?
        )

        /**
         * The dates are plain strings. Nothing here parses them or checks that startDate precedes
         * endDate.
         */
        data class ContractUsagePeriod(
            @field:b_2("codeOfPeriod")
            var codeOfPeriod: String?,
            @field:b_2("date")
            var date: String?,
            @field:b_2("dayCode")
            var dayCode: String?,
            @field:b_2("enabled")
            var enabled: Boolean?,
            @field:b_2("endDate")
            var endDate: String?,
            @field:b_2("periodId")
            var periodId: Int?,
            @field:b_2("periodType")
            var periodType: String?,
            @field:b_2("startDate")
            var startDate: String?
        )

        data class ContractTariff(
            @field:b_2("tariffId")
            var tariffId: Int?
        )

        /**
         * The list may hold several entries for one languageCode, or none at all.
         */
        data class ContractDescription(
            @field:b_2("description")
            var description: String?,
            @field:b_2("fullDescription")
            var fullDescription: String?,
            @field:b_2("languageCode")
            var languageCode: String?
        )
    }
}
