/*
 * Decides whether a product can be refunded and writes the answer to the view model's isLoading
 * flag. Refund attributes for the product definition are fetched on the repository's dispatcher.
 * Any failure that survives the retry sets the flag to false.
 */
package ticketdetails

import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import quamedex.utils.ProductStatus
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel

suspend fun canRefund(viewModel: TicketDetailsViewModel, containerData: ProductResourceV2) {
  val id: Int? = containerData.productDefinitionId
  val flow = viewModel.productRepository.getRefundAttriDataAsync(id)
    .flowOn(viewModel.productRepository.dispatcher)
  flow.onEach { refundData ->
    val isEmpty =
      refundData?.takeIf { it.isNotEmpty() }?.first()?.afterActRAvailable == true ||
        refundData?.takeIf { it.isNotEmpty() }
          ?.first()?.beforeActRAvailable == true

    // The flag is true only when the first entry has afterActRAvailable or beforeActRAvailable
    // set, no ZwrTPOP sale equals "1" and the status is not FINISHED. A null or empty list goes to
    // the run branch; a null id looks up sales for 0.
    refundData?.takeIf {
      isEmpty
    }?.let {
      // A ZwrTPOP sale entry set to "1" rules out a refund
      viewModel.isLoading.value =
        !viewModel.productRepository.getSales(id ?: 0).any { it.code == "ZwrTPOP" && it.value == "1" } &&
          viewModel.productUtils.getProductStatus(containerData) != ProductStatus.FINISHED
    } ?: run {
      viewModel.isLoading.value = false
    }
  }.simpleRetryWithHandler()
    .catch {
      viewModel.logError("RefundEligibilityCoroutine, canRefund error")
      // A failure resets the flag, so an earlier true does not outlive an error.
      viewModel.isLoading.value = false
    }.collect()
}
