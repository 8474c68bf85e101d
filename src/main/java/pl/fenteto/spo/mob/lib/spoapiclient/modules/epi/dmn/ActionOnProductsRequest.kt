/*
 * Carries a request to act on a product, with every field nullable, an OperationResourceGid, and
 * the vehicle identifier held in a nested object.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class ActionOnProductsRequest(
    val actionType: String?,
    val codedPGID: String?,
    val deviceSeries: String?,
    val deviceType: String?,
    val distributorCode: String?,
    val effectiveActionTime: String?,
    val operationResourceGID: OperationResourceGid?,
    val productForAction: ProductForAction?,
    val productType: String?,
    val sourceActionId: String?,
    val sourceCode: String?
) {
    /**
     * Wraps only the vehicle identifier.
     */
    data class ProductForAction(
        val vehicleIdentifier: String?
    )
}
