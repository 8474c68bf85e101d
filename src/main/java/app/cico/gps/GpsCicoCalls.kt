package app.cico.gps

import androidx.lifecycle.viewModelScope
import app.logarchive.LogManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsPermissionGrantedCicoViewModel
import quamedex.utils.TicketUtils

/**
 * The ticket type codes (carrier ids) of open-payment transport, the ones TicketUtils.classifyType
 * counts as type 1; nearest stops of these carriers are filtered apart from the others.
 */
val TicketUtils.typeCodes: List<Int>
    get() = correctTypes

/** Logs a failure of [tag] in [place] with the error (LogManager.logException). */
fun LogManager.d(tag: String, place: String?, error: Throwable) = logException(tag, place, error)

/** Loads the stops near the position ([NearestStopsLoader]) in the view model's scope. */
fun GpsPermissionGrantedCicoViewModel.launchNearestStops(latitude: Double, longitude: Double, onFinished: (() -> Unit)?): Job =
    viewModelScope.launch { NearestStopsLoader(this@launchNearestStops, latitude, longitude, onFinished).load() }
