/*
 * Requests a payment link and emits it as the hash string. A failed call, a missing body or a null
 * paymentLink falls through to recording the error and throwing.
 */
package sale.repository

import sale.repository.EpcRepository as PaymentRepository
import app.logarchive.recordError
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.PaymentLinksRequest
import app.events.ErrorUtils

internal suspend fun FlowCollector<String>.obtainHashCoroutine(
    paymentRepository: PaymentRepository,
    request: PaymentLinksRequest
) {
    val paymentLinksResponse = paymentRepository.spoApiEpc.paymentLinksV3(request)

    if (paymentLinksResponse.isSuccessful) {
        paymentLinksResponse.body()?.paymentLink?.let { paymentLink ->
            emit(paymentLink)
            // Leaves before the error path, since a found link must not be followed by the throw.
            return
        }
    }

    paymentRepository.logRepository.recordError(
        tag = ErrorUtils.errorMessage("", paymentRepository.javaClass.simpleName, "obtainHash"),
        throwable = ErrorUtils.throwableOf(paymentLinksResponse)
    )
    throw Exception("Obtain hash error")
}
