package app.sale.buy

import app.transactions2.PayMethodType

/**
 * Only forwards the chosen method to updatePayMethod.
 */
private suspend fun BuyFragment.payMethodCoroutine(payMethod: PayMethodType) {
    updatePayMethod(payMethod)
}

/**
 * The pay method picked on ChoosePayMethodFragment (PayMethodResultHandler), in the form that
 * handler launches it: applies the method (payMethodCoroutine).
 */
class PayMethodCoroutine(
    private val fragment: BuyFragment,
    private val payMethod: PayMethodType,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.payMethodCoroutine(payMethod)
}
