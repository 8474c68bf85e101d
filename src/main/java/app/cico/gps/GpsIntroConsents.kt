package app.cico.gps

import androidx.preference.PreferenceManager
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsCicoViewModel

/** Key of the flag that the GPS check-in intro (its location and consent notes) was accepted. */
const val GPS_CICO_INTRO_ACCEPTED = "GPS_CICO_INTRO_ACCEPTED"

/**
 * Records that the user went through the GPS check-in screen's intro and accepted its notes, in the
 * default shared preferences beside the app's other intro flags.
 */
fun GpsCicoViewModel.markIntroConsentsAccepted() {
    PreferenceManager.getDefaultSharedPreferences(application)
        .edit()
        .putBoolean(GPS_CICO_INTRO_ACCEPTED, true)
        .apply()
}

