/*
 * Chooses how the Cico screen starts. With a zero timestamp and any type other than
 * "cico_type_not_logged", it launches a carrier status check and then reacts to the status
 * LiveData, loading the wallet balance only for UNKNOWN or ACTIVE. Otherwise it shows the fragment
 * directly. CicoActivityBindingCoroutine wraps this suspend function as a coroutine block.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico

import app.cico.CarrierStatusChecker
import app.cico.WalletBalanceFetcher
import app.support.observeOnceForever
import app.model.ticket.TicketState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun CicoActivity.bindCicoActivity(timestamp: Long) {
    // first() suspends until the flow emits; a null emission counts as not in debt.
    val isInDebt = viewModel.walletRepository.isInDebt().first() ?: false
    // Reading .value on the lazy creates the parameter flow on first access; a null value falls
    // back to 0.
    val blockade = viewModel.qrScanBlockadeLazy.value.first() ?: 0
    val type = intent.extras?.get("type_cico_key") as? String
    // A null type is not equal to the not-logged string, so a zero timestamp with no extra still
    // takes this path.
    if (timestamp == 0L && type != "cico_type_not_logged") {
        // The checker is launched before the observer is registered below.
        viewModel.viewModelScope.launch(block = CarrierStatusChecker(viewModel))
        viewModel.carrierStatus.observeOnceForever {
            when (it) {
                TicketState.BLOCKED -> {
                    viewModel.menuNavigator.navigateToZalnoTix(this)
                }

                // UNKNOWN is handled the same as ACTIVE; every other state does nothing.
                TicketState.UNKNOWN, TicketState.ACTIVE -> {
                    viewModel.viewModelScope.launch(block = WalletBalanceFetcher(viewModel))
                    viewModel.balanceLiveData.observeOnceForever(
                        CicoSelectionHandler(
                            blockade,
                            timestamp,
                            type,
                            this,
                            isInDebt
                        )
                    )
                }

                else -> {}
            }
        }
    } else {
        // Uses the debt-free inputs read above and skips the status and balance loads.
        showCicoFragment(blockade, timestamp, type)
    }
}

/**
 * Runs [bindCicoActivity] for remainingTime as a coroutine block (CicoActivity launches it when
 * the blockade count-down reports); completion is not used.
 */
internal class CicoActivityBindingCoroutine(
    private val activity: CicoActivity,
    private val remainingTime: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.bindCicoActivity(remainingTime)
}
