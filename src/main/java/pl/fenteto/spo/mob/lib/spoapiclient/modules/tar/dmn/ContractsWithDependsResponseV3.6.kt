package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import serialization.FieldKey

class ContractsWithDependsResponseV3 {

    /**
     * Each list is nullable, so callers must treat a null list and an empty list as separate
     * cases.
     */
    data class Embedded(
        @FieldKey("contractCompanies")
        var contractCompanies: List<ContractCompany>?,
        @FieldKey("contractAdditionalAttri")
        var contractAdditionalAttri: List<ContractAdditionalAttri>?,
        @FieldKey("extenders")
        var extenders: List<Extender>?,
        @FieldKey("tariffs")
        var tariffs: List<Tariff>?
    ) {

        /**
         * Dates stay raw strings and nothing here parses them. A null enabled is not the same as
         * false.
         */
        data class ContractCompany(
            @FieldKey("companyId")
            var companyId: Int?,
            @FieldKey("databaseId")
            var databaseId: Int?,
            @FieldKey("disabledDate")
            var disabledDate: String?,
            @FieldKey("enabled")
            var enabled: Boolean?,
            @FieldKey("enabledDate")
            var enabledDate: String?
        )

        data class ContractAdditionalAttri(
            @FieldKey("attriType")
            var attriType: String?,
            @FieldKey("code")
            var code: String?,
            @FieldKey("value")
            var value: String?
        )

        /**
         * tariffId and tariffCompanyId may be null and get no zero default.
         */
        data class Tariff(
            @FieldKey("contractClass")
            var contractClass: String?,
            @FieldKey("contractType")
            var contractType: String?,
            @FieldKey("contractUserProfile")
            var contractUserProfile: String?,
            @FieldKey("priceCode")
            var priceCode: String?,
            @FieldKey("tariffCompanyId")
            var tariffCompanyId: Int?,
            @FieldKey("tariffId")
            var tariffId: Int?,
            @FieldKey("tariffProfiles")
            var tariffProfiles: List<TariffProfile>?,
            @FieldKey("tariffStatus")
            var tariffStatus: String?,
            @FieldKey("tariffStatusHistories")
            var tariffStatusHistories: List<TariffStatusHistory>?,
            @FieldKey("tariffType")
            var tariffType: String?,
            @FieldKey("tariffVersions")
            var tariffVersions: List<TariffVersion>?
        )

        /**
         * Before and after statuses are plain strings, never checked against Tariff.tariffStatus.
         */
        data class TariffStatusHistory(
            @FieldKey("changeReason")
            var changeReason: String?,
            @FieldKey("tariffStatusAfter")
            var tariffStatusAfter: String?,
            @FieldKey("tariffStatusBefore")
            var tariffStatusBefore: String?
        )
    }

    /**
     * This sits beside Embedded rather than inside it; Embedded.extenders refers to this outer
     * type.
     */
    data class Extender(
        @FieldKey("companyId")
        var companyId: Int?,
        @FieldKey("endDate")
        var endDate: String?,
        @FieldKey("extenderStatus")
        var extenderStatus: String?,
        @FieldKey("startDate")
        var startDate: String?
    )

}
