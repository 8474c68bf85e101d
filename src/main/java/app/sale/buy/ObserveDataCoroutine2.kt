package app.sale.buy

import kotlinx.coroutines.CoroutineScope

class ObserveDataCoroutine2(
    private val fragment: BuyFragment
) {
    /**
     * Only triggers the fragment's wallet balance check.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        fragment.checkWalletBalance()
    }
}
