/*
 * Checks a hash with the payment operator and emits the reply's hashValid flag. A failed call or a
 * missing body falls through: the error is recorded and then thrown, so the collector gets an
 * exception instead of a value.
 */
package sale.repository

import sale.repository.EpcRepository as PaymentRepository
import app.logarchive.recordError
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.HashValidationsRequest
import app.events.ErrorUtils

internal suspend fun FlowCollector<Boolean>.hashValidationsCoroutine(
    paymentRepository: PaymentRepository,
    request: HashValidationsRequest
) {
    val hashValidationsResponse = paymentRepository.spoApiEpc.hashValidations(request)
    if (hashValidationsResponse.isSuccessful) {
        hashValidationsResponse.body()?.let { response ->
            emit(response.hashValid)
            // Without this return, a valid reply would still reach the throw below.
            return
        }
    }
    paymentRepository.logRepository.recordError(
        tag = ErrorUtils.errorMessage("", paymentRepository.javaClass.simpleName, "hashValidations"),
        throwable = ErrorUtils.throwableOf(hashValidationsResponse)
    )
    throw Exception("Hash validation error")
}
