package app.sale.buy

import kotlinx.coroutines.CoroutineScope

class CheckWalletBalanceCoroutine(
    private val fragment: BuyFragment
) : suspend CoroutineScope.() -> Unit {

    /** The form TimeoutLambda launches it in; the continuation is unused. */
    constructor(fragment: BuyFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    /**
     * Only triggers the fragment's wallet balance check.
     */
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        fragment.checkWalletBalance()
    }
}
