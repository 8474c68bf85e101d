package pl.fenteto.spo.mob.mod_trip_planner.ui.cico

import app.cico.CarrierStatusChecker
import app.cico.WalletBalanceFetcher
import support.observeOnceForever
import app.model.ticket.TicketState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal suspend fun CicoActivity.bindCicoActivity(timestamp: Long) {
    // Both reads suspend until the first emission; a null debt flag counts as false and a null
    // blockade as 0.
    val isInDebt = viewModel.walletRepository.isInDebt().first() ?: false
    val blockade = viewModel.qrScanBlockadeLazy.value.first() ?: 0
    val type = intent.extras?.get("type_cico_key") as? String
    // The carrier is checked first only for a zero timestamp outside the not-logged type. Blocked
    // opens the blocked screen, Unknown or Toggled fetch the balance, and other states do nothing.
    if (timestamp == 0L && type != "cico_type_not_logged") {
        viewModel.viewModelScope.launch(block = CarrierStatusChecker(viewModel))
        viewModel.carrierStatus.observeOnceForever {
            when (it) {
                TicketState.Blocked -> {
                    viewModel.menuNavigator.navigateToZalnoTix(this)
                }

                TicketState.Unknown, TicketState.Toggled -> {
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
        showCicoFragment(blockade, timestamp, type)
    }
}
