/*
 * For multi-trip tickets only, finds the contract by product id and adds its limit as the "Limit"
 * additional parameter.
 */
package app.sale.buy

import app.data.ClientParams
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

class AdditionalParametersCoroutine(
    private val model: BuyViewModel,
    private val params: ClientParams?
) {
    suspend fun run() {
        if (model.productsUtils.isMultiTripTickets(params)) {
            // A null params or productId falls back to id -1; if no contract is returned, nothing
            // is added.
            model.productRepository.contracts.findById(params?.productId ?: -1)
                ?.let {
                    model.addAdditionalParameter("Limit", it.limit.toString())
                }
        }
    }
}
