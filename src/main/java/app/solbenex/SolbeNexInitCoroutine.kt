/*
 * Asks the banner repository for active tickets only when trip validation reports completion;
 * otherwise it does nothing.
 */
package app.solbenex

import android.util.Log
import pl.fenteto.spo.mob.quamedex.ui.ticket_banner.SolbeNexComponent

suspend fun SolbeNexInitCoroutine(component: SolbeNexComponent) {
    // takeIf turns false into null, so the log and the fetch are skipped.
    component.bannerRepository.ciCoRepository.tripValidationCompleted()
        .takeIf { it }
        ?.let {
            Log.d(
                "TICKET_BANNER",
                " init getActiveTickets"
            )
            component.bannerRepository.getActiveTickets()
        }
}
