/*
 * Reads the status of the user's carrier and publishes it to ticketsState. It falls back to
 * UNKNOWN when there is no carrier id or when the status flow gives nothing or null.
 */
package app.closeaccount

import app.model.ticket.TicketState as CarrierStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountApplicationViewModel

internal suspend fun CoroutineScope.checkCarrierStatus(model: CloseAccountApplicationViewModel) {
    var carrierStatus: CarrierStatus = CarrierStatus.UNKNOWN
    model.userManager.getCarrierId()?.let { 
        carrierStatus = model.userManager.getCarrierStatus(it.toInt()).firstOrNull() ?: CarrierStatus.UNKNOWN
    }
    model.ticketsState.value = carrierStatus    
}
