package app.userstore

import app.checkout.PaymentRequest
import kotlin.coroutines.Continuation

/**
 * DataStore transform storing whether Google Pay may be offered. The second argument is the
 * continuation slot of the suspend lambda this stands for; callers pass null.
 */
class GooglePayEnabledUpdate(
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (PaymentRequest) -> PaymentRequest {

    override suspend fun invoke(current: PaymentRequest): PaymentRequest =
        current.toBuilder().setCanUseGooglePay(enabled).build()
}
