package app.cico.gps

import android.content.Context
import androidx.lifecycle.LiveData
import app.events.MainViewModelHelper
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoViewModel
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsCicoViewModel

/** The wallet balance (in grosze) the GPS check-in screen shows beside the e-purse. */
fun CicoViewModel.getBalance(): LiveData<Int> = balance

/** The location permission check of the GPS check-in screen. */
object GpsLocationPermission {
    /** Whether the app may read the device location (fine or coarse). */
    fun hasLocationPermission(context: Context): Boolean = MainViewModelHelper.hasLocationPermission(context)
}

/** The permission check the GPS check-in screen asks before it picks the granted or denied page. */
val GpsCicoViewModel.permissionHelper: GpsLocationPermission
    get() = GpsLocationPermission
