package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import ca.b_2

// Nested types that describe a contract version with its tariff versions, tariff data,
// tariff descriptions and tariff version status history.
class ContractsWithDependsResponse {

    /**
     * Embedded, SPOContractV2Depends and Tariff have no fields and only group the nested types.
     * Every property is a nullable var, so callers must handle null for each field.
     */
    class Embedded {

        class SPOContractV2Depends {

            /**
             * The validity dates stay as raw strings and are not parsed or checked here.
             * TariffVersion repeats these four version fields under the same keys, so each tariff
             * version has its own validity window, separate from the contract's.
             */
            data class ContractVersion(
                @b_2("versionNumber")
                var versionNumber: Int?,
                @b_2("versionReason")
                var versionReason: String?,
                @b_2("versionValidFrom")
                var versionValidFrom: String?,
                @b_2("versionValidTo")
                var versionValidTo: String?
            ) {
                class Tariff {
                    data class TariffVersion(
                        @b_2("tariffData")
                        var tariffData: List<TariffData>?,
                        @b_2("tariffVerStatus")
                        var tariffVerStatus: String?,
                        @b_2("tariffVerStatusHistories")
                        var tariffVerStatusHistories: List<TariffVerStatusHistory>?,
                        @b_2("tprofileCode")
                        var tprofileCode: String?,
                        @b_2("versionNumber")
                        var versionNumber: Int?,
                        @b_2("versionReason")
                        var versionReason: String?,
                        @b_2("versionValidFrom")
                        var versionValidFrom: String?,
                        @b_2("versionValidTo")
                        var versionValidTo: String?
                    ) {
                        /**
                         * Each numeric field is a whole number and may be null. Nothing here sorts
                         * parts by partOrder or checks startValue against endValue.
                         */
                        data class TariffData(
                            @b_2("algorithmName")
                            var algorithmName: String?,
                            @b_2("endValue")
                            var endValue: Int?,
                            @b_2("measurUnitType")
                            var measurUnitType: String?,
                            @b_2("partOrder")
                            var partOrder: Int?,
                            @b_2("startValue")
                            var startValue: Int?,
                            @b_2("tariffDescriptions")
                            var tariffDescriptions: List<TariffDescription>?,
                            @b_2("unitOfValue")
                            var unitOfValue: String?,
                            @b_2("value")
                            var value: Int?,
                            @b_2("volume")
                            var volume: Int?
                        ) {
                            /**
                             * Nothing here stops two descriptions from sharing a languageCode.
                             */
                            data class TariffDescription(
                                @b_2("description")
                                var description: String?,
                                @b_2("fullDescription")
                                var fullDescription: String?,
                                @b_2("languageCode")
                                var languageCode: String?
                            )
                        }

                        /**
                         * Nothing here checks that the before and after statuses differ, or that
                         * the latest after-status matches tariffVerStatus.
                         */
                        data class TariffVerStatusHistory(
                            @b_2("changeReason")
                            var changeReason: String?,
                            @b_2("tariffVerStatusAfter")
                            var tariffVerStatusAfter: String?,
                            @b_2("tariffVerStatusBefore")
                            var tariffVerStatusBefore: String?
                        )
                    }
                }
            }
        }
    }

}
