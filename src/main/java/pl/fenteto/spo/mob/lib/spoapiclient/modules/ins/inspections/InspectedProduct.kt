/*
 * Describes one inspected product: its identifiers, product definition id, description and sale
 * price.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.inspections

data class InspectedProduct(
    val codedPGID: String?,
    val pGID: String?,
    val productDefinitionId: Int?,
    val productDescription: String?,
    val salePrice: Int?
)
