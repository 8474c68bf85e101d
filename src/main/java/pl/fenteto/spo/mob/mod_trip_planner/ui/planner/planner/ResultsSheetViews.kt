package pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner

import android.view.View

/**
 * Whether a view of the results sheet's binding (MultiLayoutBinding, which holds some of its views
 * as plain objects) is shown: VISIBLE when true, GONE when false.
 */
internal var Any?.isVisible: Boolean
    get() = (this as View).visibility == View.VISIBLE
    set(value) {
        (this as View).visibility = if (value) View.VISIBLE else View.GONE
    }
