/*
 * Returns a callback that takes a balance reading and compares it with price. It calls
 * model.checkBalance with one fewer retry after each 500 ms wait.
 */
package wallet.charge

import kotlinx.coroutines.delay
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel

// Polls until the balance differs from [price] or the retries run out.
fun checkBalance(
    model: WalletChargeViewModel,
    retryCount: Int,
    price: Int?,
    onCompletion: (suspend (Boolean, Int) -> Unit)?
): suspend (Int) -> Unit = {
    if (price != null) {
        // Once the count reaches -1, false is reported without comparing the balance; a null price
        // never calls onCompletion.
        if (retryCount == -1) {
            onCompletion?.invoke(false, it)
        } else if (it != price) {
            onCompletion?.invoke(true, it)
        } else {
            delay(500)
            model.checkBalance(retryCount - 1, price, onCompletion)
        }
    }
}
