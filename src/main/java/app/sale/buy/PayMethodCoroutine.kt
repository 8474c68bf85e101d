package app.sale.buy

import app.transactions2.PayMethodType

/**
 * Only forwards the chosen method to updatePayMethod.
 */
private suspend fun BuyFragment.payMethodCoroutine(payMethod: PayMethodType) {
    updatePayMethod(payMethod)
}
