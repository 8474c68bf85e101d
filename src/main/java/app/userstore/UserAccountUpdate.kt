package app.userstore

import app.checkout.PaymentRequest
import kotlin.coroutines.Continuation

/**
 * DataStore transform storing the id of the pending additional-instance process (an empty string
 * once the process has ended; null is stored as empty). The second argument is the continuation
 * slot of the suspend lambda this stands for; callers pass null.
 */
class UserAccountUpdate(
    private val newInstanceProcessId: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (PaymentRequest) -> PaymentRequest {

    override suspend fun invoke(current: PaymentRequest): PaymentRequest =
        current.toBuilder().setNewInstanceProcessId(newInstanceProcessId.orEmpty()).build()
}
