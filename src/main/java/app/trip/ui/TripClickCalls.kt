package app.trip.ui

import androidx.recyclerview.widget.RecyclerView
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity
import selmero.ProcessStartCoroutine
import selmero.SelmeRoFragment

// The steps the trip screens' click handler (ClickDispatcher) starts, under the names it calls.

/** The automatic trip start: the identification check run when the auto-start countdown ends. */
internal suspend fun TripActivity.autoStartTrip() = autoStartCountDownCompleted()

/** Shows the no-funds (debt) dialog again when the no-funds row is tapped. */
internal suspend fun SelmeRoFragment.`ProcessStartDelayCoroutine`() =
    ProcessStartCoroutine.ProcessStartDelayCoroutine(this).run()

/** The adapter of a binding's list view, held by the binding as a plain object. */
internal val Any?.adapter: RecyclerView.Adapter<*>?
    get() = (this as RecyclerView).adapter
