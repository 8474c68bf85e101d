package sale.repository

import app.transactions2.TicketsState
import kotlinx.coroutines.launch

fun BannerRepository.setup() {
    // Runs asynchronously, so setup returns before this reset completes.
    dispatcher.application.launch {
        setState(TicketsState.NonTicketsState)
        setTextValue(null)
        ciCoRepository.clearTripOfPassengerValidationData()
    }
}
