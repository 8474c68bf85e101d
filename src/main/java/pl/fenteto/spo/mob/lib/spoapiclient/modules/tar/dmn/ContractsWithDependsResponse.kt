package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import ca.FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

// Response wrapper that holds the embedded list of contracts with their dependencies,
// the common links and the page data.
data class ContractsWithDependsResponse(
    @field:FieldKey("_embedded")
    var embedded: Embedded?,
    @field:FieldKey("_links")
    var links: pl.fenteto.spo.mob.lib.spoapiclient.common.Links?,
    @field:FieldKey("page")
    var page: Page?
) {

    /**
     * Every field is nullable, so a missing key in a response leaves that field null rather than
     * failing; callers must check the list for null as well as for being empty.
     */
    data class Embedded(
        @field:FieldKey("sPOContractV2DependsList")
        var sPOContractV2DependsList: List<SPOContractV2Depends>?
    ) {

        /**
         * The unqualified Links type here is not the common Links spelled out in full on the outer
         * class, so the two link fields are of different types.
         */
        data class SPOContractV2Depends(
            @field:FieldKey("contractClass")
            var contractClass: String?,
            @field:FieldKey("contractCompanies")
            var contractCompanies: List<ContractCompany>?,
            @field:FieldKey("contractId")
            var contractId: Int?,
            @field:FieldKey("contractStatus")
            var contractStatus: String?,
            @field:FieldKey("contractStatusHistories")
            var contractStatusHistories: List<ContractStatusHistory>?,
            @field:FieldKey("contractType")
            var contractType: String?,
            @field:FieldKey("contractVersions")
            var contractVersions: List<ContractVersion>?,
            @field:FieldKey("_links")
            var links: Links?,
            @field:FieldKey("offerOfCompany")
            var offerOfCompany: Int?,
            @field:FieldKey("serviceType")
            var serviceType: String?,
            @field:FieldKey("variantOfDefAttri")
            var variantOfDefAttri: VariantOfDefAttri?,
            @field:FieldKey("variantOfSaleChannel")
            var variantOfSaleChannel: VariantOfSaleChannel?
        ) {

            /**
             * The enabled and disabled dates stay raw strings, with no parsing applied here.
             */
            data class ContractCompany(
                @field:FieldKey("companyId")
                var companyId: Int?,
                @field:FieldKey("databaseId")
                var databaseId: Int?,
                @field:FieldKey("disabledDate")
                var disabledDate: String?,
                @field:FieldKey("enabled")
                var enabled: Boolean?,
                @field:FieldKey("enabledDate")
                var enabledDate: String?
            )
        }
    }

}
