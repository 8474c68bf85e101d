package app.userstore

import app.checkout.PaymentRequest

/** DataStore transform run at logout: forgets every stored field of the user account. */
class LogoutAction : suspend (PaymentRequest) -> PaymentRequest {

    override suspend fun invoke(current: PaymentRequest): PaymentRequest =
        current.toBuilder().clear().build()
}
