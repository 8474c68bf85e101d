/*
 * Sends a V4 discount change for one discount and variant, then emits true to the collector. A
 * failed response throws instead.
 */
package app.discount2

import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountPutV4Request

class ModifyDiscountCoroutine(
    private val repository: DiscountRepository,
    private val request: DiscountPutV4Request,
    private val discountId: String,
    private val variantId: String,
    private val collector: FlowCollector<Boolean>,
) {
    suspend fun run() {
        val response = repository.spoApiCac.modifyDiscountV4(request, discountId, variantId)

        if (response.isSuccessful) {
            val success = response.isSuccessful

            // This is always true, because the failure path throws before anything is emitted.
            collector.emit(success)
        } else {
            throw Exception("Response code: ${response.code()}")
        }
    }
}
