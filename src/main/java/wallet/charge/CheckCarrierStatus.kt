package wallet.charge

import app.model.ticket.TicketState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel

// Publishes the carrier's status, or UNKNOWN when no carrier is set.
fun checkCarrierStatus(model: WalletChargeViewModel): suspend CoroutineScope.() -> Unit = {
    val status = model.userManager.getCarrierId()?.toInt()?.let { model.userManager.getCarrierStatus(it) }?.firstOrNull() ?: TicketState.UNKNOWN
    model.walletState.postValue(status)
}
