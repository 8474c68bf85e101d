package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import ca.FieldKey

import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * The "_embedded" and "_links" keys follow the HAL JSON layout. Every property is nullable, so
 * callers must handle a response where any part is absent.
 */
data class ContractsWithDependsResponseV3(
    @field:FieldKey("_embedded") var embedded: Embedded?,
    @field:FieldKey("_links")    var links    : Links?,
    @field:FieldKey("page")      var page     : Page?
) {
    data class Embedded(
        @field:FieldKey("sPOContractV2DependsV3List") var sPOContractV2DependsV3List: List<SPOContractV2DependsV3>?
    ) {
        /**
         * Each list property may be null as well as empty, so callers should treat both cases as
         * having no entries.
         */
        data class SPOContractV2DependsV3(
            @field:FieldKey("contractClass") var contractClass: String?,
            @field:FieldKey("contractCompanies") var contractCompanies: List<ContractCompany>?,
            @field:FieldKey("contractId") var contractId: Int?,
            @field:FieldKey("contractStatus") var contractStatus: String?,
            @field:FieldKey("contractStatusHistories") var contractStatusHistories: List<ContractStatusHistory>?,
            @field:FieldKey("contractType") var contractType: String?,
            @field:FieldKey("contractVersions") var contractVersions: List<ContractVersion>?,
            @field:FieldKey("_links") var links: Links?,
            @field:FieldKey("offerOfCompany") var offerOfCompany: Int?,
            @field:FieldKey("serviceType") var serviceType: String?,
            @field:FieldKey("variantOfDefAttri") var variantOfDefAttri: VariantOfDefAttri?,
            @field:FieldKey("variantOfSaleChannel") var variantOfSaleChannel: VariantOfSaleChannel?
        )

        /**
         * This type has no timestamp field, so list position is the only ordering available
         * between entries.
         */
        data class ContractStatusHistory(
            @field:FieldKey("changeReason") var changeReason: String?,
            @field:FieldKey("contractStatusAfter") var contractStatusAfter: String?,
            @field:FieldKey("contractStatusBefore") var contractStatusBefore: String?
        )
    }

}
