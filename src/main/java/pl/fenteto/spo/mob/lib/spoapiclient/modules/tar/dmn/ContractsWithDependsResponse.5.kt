package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import serialization.FieldKey

/**
 * Holds no fields and only namespaces the nested types that mirror the response's nested JSON
 * objects.
 */
class ContractsWithDependsResponse {

    class Embedded {

        data class SPOContractV2Depends(
            @FieldKey("contractClass") var contractClass: String? = null,
            @FieldKey("contractType") var contractType: String? = null
        ) {

            class ContractVersion {

                /**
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
                    /**
                     * Unlike Tariff, these parameters have no defaults, so each key must be
                     * supplied, even as null, to construct one.
                     */
                    data class TariffProfile(
                        @FieldKey("enabled") var enabled: Boolean?,
                        @FieldKey("expiryDate") var expiryDate: String?,
                        @FieldKey("smartCard") var smartCard: Boolean?,
                        @FieldKey("tProfileCode") var tProfileCode: String?,
                        @FieldKey("tariffProfileDescription") var tariffProfileDescription: String?,
                        @FieldKey("tariffProfileId") var tariffProfileId: Int?
                    )

                    /**
                     * Each entry records one status change, from tariffStatusBefore to
                     * tariffStatusAfter.
                     */
                    data class TariffStatusHistory(
                        @FieldKey("changeReason") var changeReason: String?,
                        @FieldKey("tariffStatusAfter") var tariffStatusAfter: String?,
                        @FieldKey("tariffStatusBefore") var tariffStatusBefore: String?
                    )
                }
            }
        }
    }

}
