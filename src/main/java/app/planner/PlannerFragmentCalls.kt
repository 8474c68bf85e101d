package app.planner

import android.location.Location
import android.os.Bundle
import app.location.LocationFinder
import app.location.LocationStatus
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel
import planner.ui.SearchFragment
import ui.binding2.ToolbarScrollBinding
import java.time.LocalDateTime
import app.ixmenix.AppHelpers

/*
 * The forms PlannerFragment is written against: names of its layout's views in the shared
 * ToolbarScrollBinding (variant 1, see PlannerFragment.onCreateView), the pickers it opens and how
 * they are shown.
 */

/** The filter button (planner_ib_filter). */
val ToolbarScrollBinding.iconBadge: ImageView
    get() = firstImage

/** The person button (planner_ib_person), showing the avatar. */
val ToolbarScrollBinding.iconEnd: ImageView
    get() = secondImage

/** The add-route button (planner_iv_add_route), showing the "depart after" mark. */
val ToolbarScrollBinding.iconStart: ImageView
    get() = thirdImage

/** The start place text (planner_tv_search_from). */
val ToolbarScrollBinding.titleView: TextView
    get() = firstText

/** The destination text (planner_tv_search_to). */
val ToolbarScrollBinding.subtitleView: TextView
    get() = secondText

/** The time row (planner_cl_time) at the foot of the search form. */
val ToolbarScrollBinding.footerLayout: ConstraintLayout
    get() = secondSection

/**
 * Where the route results are put: the results frame under the results sheet in the coordinator
 * (planner_crl), so clearing the results leaves the sheet in place.
 */
val ToolbarScrollBinding.contentLayout: ViewGroup
    get() = innerGroup.findViewById(R.id.planner_fl_results) ?: innerGroup

/** The toolbar (planner_toolbar). */
val ToolbarScrollBinding.pager: Toolbar
    get() = pagerOrToolbar as Toolbar

/** Shows the results area. */
fun ViewGroup.showNestedScroll() {
    isVisible = true
}

/** The tag the planner's pickers are shown under. */
const val NESTED_SCROLL_FRAGMENT = "NESTED_SCROLL_FRAGMENT"

/**
 * Opens a picker over the planner: a sheet or dialog is shown, any other fragment replaces the
 * planner's placeholder with a back stack entry. A time picker reports to the planner's view model.
 */
fun PlannerFragment.pushFragment(fragment: Fragment, tag: String) {
    if (fragment is PlannerDatePickerFragment) {
        fragment.onDateSelected = plannerDateTimeHandler(this)
    }
    val manager = requireActivity().supportFragmentManager
    if (fragment is DialogFragment) {
        fragment.show(manager, tag)
    } else {
        manager.beginTransaction()
            .replace(R.id.planner_fl_placeholder, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }
}

/** Readies the bound views: the toolbar's menu (home, favourite) and the colours of the texts. */
fun PlannerFragment.initViews() {
    setHasOptionsMenu(true)
    SystemServices.init(requireContext())
}

/** The place search for the start (isStart) or the destination. */
fun SearchFragment.Companion.instantiate(isStart: Boolean): SearchFragment =
    SearchFragment().apply {
        arguments = Bundle().apply { putInt(ARG_STOP_INDEX, if (isStart) 0 else 1) }
    }

/** The time picker, opened on departure (isDeparture) or on arrival. */
fun PlannerDatePickerFragment.Companion.instantiate(isDeparture: Boolean): PlannerDatePickerFragment =
    PlannerDatePickerFragment().apply {
        arguments = Bundle().apply { putBoolean("IS_DEPARTURE", isDeparture) }
    }

fun PlannerDatePickerFragment.Companion.newInstance(): PlannerDatePickerFragment = PlannerDatePickerFragment()

val PlannerDatePickerFragment.Companion.TAG: String
    get() = "PlannerDatePicker"

/**
 * The picker's result goes to listener too when a time was chosen (not "now"), with that time as
 * text. Listeners added later run first. False when the picker is already going away.
 */
fun PlannerDatePickerFragment.setOnChangeListener(listener: (LocalDateTime, String) -> Unit): Boolean {
    val previous = onDateSelected
    onDateSelected = { time, arrival, enabled ->
        if (enabled) listener(time, AppHelpers.formatDateTime(time, "yyyy-MM-dd HH:mm"))
        previous(time, arrival, enabled)
    }
    return !isRemoving
}

/** The "now" choice goes to listener as a null time. */
fun PlannerDatePickerFragment.setOnTimeChangeListener(listener: (LocalDateTime?) -> Unit): Boolean {
    val previous = onDateSelected
    onDateSelected = { time, arrival, enabled ->
        if (!enabled) listener(null)
        previous(time, arrival, enabled)
    }
    return !isRemoving
}

/** listener gets true when the time follows the clock ("now"), false for a chosen time. */
fun PlannerDatePickerFragment.setOnRepeatChangeListener(listener: (Boolean) -> Unit): Boolean {
    val previous = onDateSelected
    onDateSelected = { time, arrival, enabled ->
        listener(!enabled)
        previous(time, arrival, enabled)
    }
    return !isRemoving
}

/** listener gets true when the chosen time is an arrival time. */
fun PlannerDatePickerFragment.setOnArrivalChangeListener(listener: (Boolean) -> Unit): Boolean {
    val previous = onDateSelected
    onDateSelected = { time, arrival, enabled ->
        listener(arrival)
        previous(time, arrival, enabled)
    }
    return !isRemoving
}

/** The time picker's callback for fragment: the picked time goes to its view model (PlannerDateTimeHandler). */
fun plannerDateTimeHandler(fragment: PlannerFragment): (LocalDateTime, Boolean, Boolean) -> Unit {
    val handler = PlannerDateTimeHandler(fragment)
    return { time, arrival, enabled -> handler.invoke(time, arrival, enabled) }
}

/** The device position, asked for when the planner opens without a preset place. */
val PlannerViewModel.locationManager: PlannerLocationRequest
    get() = PlannerLocationRequest(mapController)

/** Asks LocationFinder for the position and hands it, with its status, to a Java callback. */
class PlannerLocationRequest(private val finder: LocationFinder) {
    fun requestLocation(callback: Function2<Location?, LocationStatus, Any?>) {
        finder.requestLocation { location, status -> callback.invoke(location, status) }
    }
}
