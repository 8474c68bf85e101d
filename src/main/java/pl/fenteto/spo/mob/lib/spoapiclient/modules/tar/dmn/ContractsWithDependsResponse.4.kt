package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import ca.b_2

/**
 * Nested classes here are plain (not inner), so each can be built without an instance of its
 * enclosing class.
 */
class ContractsWithDependsResponse {
    class Embedded {
        /**
         * Constructor properties are private and nullable, so a null or missing value is stored as
         * is.
         */
        class SPOContractV2Depends(
            @b_2("contractClass")
            private var contractClass: String?,

            @b_2("contractType")
            private var contractType: String?,

            ) {
            /**
             * Holds no state; it only groups the version-level types.
             */
            class ContractVersion {
                data class ContractAdditionalAttri(
                    @b_2("attriType")
                    var attriType: String?,

                    @b_2("code")
                    var code: String?,

                    @b_2("value")
                    var value: String?,

                    )

                /**
                 * As a data class, equality and copy cover all four fields, including
                 * languageCode.
                 */
                data class ContractDescription(
                    @b_2("description")
                    var description: String?,

                    @b_2("fullDescription")
                    var fullDescription: String?,

                    @b_2("languageCode")
                    var languageCode: String?,

                    @b_2("shortDescri")
                    var shortDescri: String?,

                    )

                data class ContractTariff(
                    @b_2("tariffId")
                    var tariffId: Int?,

                    )

                /**
                 * Dates stay plain strings with no parsing, so their format is never checked here,
                 * and a null enabled is distinct from false.
                 */
                data class ContractUsagePeriod(
                    @b_2("codeOfPeriod")
                    var codeOfPeriod: String?,

                    @b_2("date")
                    var date: String?,

                    @b_2("dayCode")
                    var dayCode: String?,

                    @b_2("enabled")
                    var enabled: Boolean?,

                    @b_2("endDate")
                    var endDate: String?,

                    @b_2("periodId")
                    var periodId: Int?,

                    @b_2("periodType")
                    var periodType: String?,

                    @b_2("startDate")
                    var startDate: String?,

                    )

                /**
                 * Before and after statuses are separate nullable strings, so either side may be
                 * absent.
                 */
                data class ContractVerStatusHistory(
                    @b_2("changeReason")
                    var changeReason: String?,

                    @b_2("contractVerStatusAfter")
                    var contractVerStatusAfter: String?,

                    @b_2("contractVerStatusBefore")
                    var contractVerStatusBefore: String?,

                    )

                data class SaleChannel(
                    @b_2("deviceType")
                    var deviceType: String?,

                    @b_2("saleChannel")
                    var saleChannel: String?,

                    )

                /**
                 * The list properties are nullable, so a null list and an empty list remain
                 * distinct.
                 */
                class Tariff(
                    @b_2("contractClass")
                    private var contractClass: String?,

                    @b_2("contractType")
                    private var contractType: String?,

                    @b_2("contractUserProfile")
                    private var contractUserProfile: String?,

                    @b_2("priceCode")
                    private var priceCode: String?,

                    @b_2("tariffCompanyId")
                    private var tariffCompanyId: Int?,

                    @b_2("tariffId")
                    private var tariffId: Int?,

                    @b_2("tariffProfiles")
                    private var tariffProfiles: List<TariffProfile>?,

                    @b_2("tariffStatus")
                    private var tariffStatus: String?,

                    @b_2("tariffStatusHistories")
                    private var tariffStatusHistories: List<TariffStatusHistory>?,

                    @b_2("tariffType")
                    private var tariffType: String?,

                    @b_2("tariffVersions")
                    private var tariffVersions: List<TariffVersion>?,
                )
            }
        }
    }
}
