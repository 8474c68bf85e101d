/*
 * Handles one clicked planner control, chosen by the version number given at construction: it
 * either opens another screen over the planner or swaps the two searched stops in the planner view
 * model. Every branch that opens a screen reaches the fragment manager by casting the planner
 * fragment's activity to BaseActivity, so a click throws if that activity is of another type.
 */
package app.planner

import android.os.Bundle
import android.view.View
import app.filter.FilterBottomFragment
import pl.fenteto.innompa.m2go.R
import base.BaseActivity
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.edit.EditFragment
import planner.SearchedItemIndexOrder
import planner.ui.SearchFragment
import app.planner.plannerDateTimeHandler

class PlannerClickListener(
    private val version: Int,
    private val context: PlannerFragment
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (this.version) {
            // Replaces the planner placeholder with the edit screen and adds the step to the back
            // stack, so Back returns to the planner.
            0 -> {
                (context.activity as BaseActivity).supportFragmentManager.beginTransaction()
                    .apply {
                        replace(R.id.planner_fl_placeholder, EditFragment())
                        addToBackStack(null)
                    }.commit()
            }
            // The swap only runs when exactly two items are present; with none, one or three items
            // nothing changes. Items with indexes 0 and 1 become 1 and 0. onEach changes the items
            // in place, and the re-sorted copy is then assigned back to searchedItems.
            1 -> {
                context.getPlannerViewModel().run {
                    (searchedItems.value?.takeIf {
                        it.size == 2
                    })?.let { value ->
                        // Swap the start and destination stops
                        searchedItems.value = value.onEach { item ->
                            item.index = if (item.index == 1)
                                0
                            else
                                1
                        }.sortedWith(SearchedItemIndexOrder<Any>()).toCollection(ArrayList())
                    }
                }
            }
            // The chosen time is passed back through the picker's onDateSelected callback instead
            // of being read from the picker here.
            2 ->
                PlannerDatePickerFragment().apply {
                    // plannerDateTimeHandler(context) receives the time the user chooses.
                    onDateSelected = plannerDateTimeHandler(this@PlannerClickListener.context)
                }
                    .show(
                        (context.activity as BaseActivity).supportFragmentManager,
                        "PlannerDatePicker"
                    )

            // Versions 3 and 4 open the same search screen, differing only in the stop index
            // passed: 0 here and 1 below.
            3 -> SearchFragment().apply {
                arguments = Bundle().apply {
                    putInt("ARG_STOP_INDEX", 0)
                }
            }.show(
                (context.activity as BaseActivity).supportFragmentManager, "SearchFragment"
            )
            4 -> SearchFragment().apply {
                arguments = Bundle().apply {
                    putInt("ARG_STOP_INDEX", 1)
                }
            }.show(
                (context.activity as BaseActivity).supportFragmentManager, "SearchFragment"
            )
            else -> FilterBottomFragment().apply {
                // Every version other than 0 to 4 opens the filter sheet, with an empty argument
                // bundle.
                arguments = Bundle()
            }.show(
                (context.activity as BaseActivity).supportFragmentManager,
                "FilterBottomFragment"
            )

        }
    }


}
