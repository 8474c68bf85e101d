package app.cico.block

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoActivity

/**
 * Runs when the scan blockade of BlockQrCodeFragment has counted down to zero: the check-in
 * activity then leaves the blockade screen for the QR (or no-funds) screen.
 */
class CountDownBlockCoroutine(private val fragment: BlockQrCodeFragment) {

    /** Starts the switch in scope (the fragment's view lifecycle scope). */
    fun launch(scope: CoroutineScope): Job = scope.launch { invoke() }

    suspend operator fun invoke() {
        // Only a check-in activity hosts the blockade screen; without one there is nothing to do.
        (fragment.activity as? CicoActivity)?.changeBlockadeScreenToQr()
    }
}
