package app.myaccount

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.my_account.MyAccountViewModel

/**
 * The launch form of [getWalletBalance] that SettingChangedHandler starts in the view model's
 * scope when a setting changes: requests the wallet balance again and completes when the request
 * is done. The completion is supplied by the launch.
 */
class WalletBalanceCoroutine(
    private val viewModel: MyAccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getWalletBalance().join()
    }
}
