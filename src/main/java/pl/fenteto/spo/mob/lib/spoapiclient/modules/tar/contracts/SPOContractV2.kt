/*
 * Describes one contract; every field is nullable, so readers must handle null for each.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contracts

data class SPOContractV2(
    val contractClass: String?,
    val contractCompanies: List<ContractCompany>?,
    val contractId: Int?,
    val contractStatus: String?,
    val contractType: String?,
    val contractVersion: ContractVersion?,
    val offerOfCompany: Int?,
    val serviceType: String?,
    val variantOfDefAttri: Any?,
    val variantOfSaleChannel: Any?
)
