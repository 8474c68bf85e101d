/*
 * Dispatches a CompoundButton's checked-state change to one of four actions chosen by kind: an
 * authorization request on MyAccountActivity, a flag on a Passenger, a discount filter on
 * TripMainFragment, or the line-chip filter of StopInfoFragment. Each branch casts target
 * directly, so target must have the type its kind expects.
 */
package app.myaccount

import android.widget.CompoundButton
import app.passenger.db.Passenger
import app.timetable2.DepartureTimeComparator
import app.trip.ui.TripMainFragment
import pl.fenteto.innompa.module.core.ui.my_account.MyAccountActivity
import pl.fenteto.innompa.module.core.ui.my_account.TripProcessingRefreshAction
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparture
import ui.StopInfoFragment
import ui.StopInfoPagerAdapter

internal class CheckedChangeHandler(
    private val kind: Int,
    private val target: Any?
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as MyAccountActivity
                activity.requireAuthorization(true, TripProcessingRefreshAction(activity, isChecked))
            }

            1 -> {
                // A null target is accepted here, and the change is then ignored.
                val passenger = target as Passenger?
                passenger?.inZenneBex = isChecked
            }

            2 -> {
                val fragment = target as TripMainFragment
                fragment.publishDiscountFilter(isChecked)
            }

            else -> {
                val fragment = target as StopInfoFragment
                // fragment.active is set once the number of checked chips equals passingLineCount;
                // with passingLineCount 3, checking the third chip sets it.
                if (isChecked) {
                    fragment.chips.add(button.text.toString())
                    if (fragment.binding.chipGroup.checkedChipIds.size == fragment.passingLineCount) {
                        fragment.active = true
                    }
                } else {
                    fragment.chips.remove(button.text.toString())
                }
                val pagerAdapter = fragment.binding.viewPager.adapter as StopInfoPagerAdapter
                val pdAdapter = pagerAdapter.departuresFragment
                val timeTableAdapter = pagerAdapter.timeTableFragment
                // Departures are gathered per selected line in chip order and then sorted with
                // DepartureTimeComparator, so with chips "4" and "12" both lines' departures end
                // up in one sorted list.
                val departures = mutableListOf<PlannedDeparture>()
                if (pdAdapter != null) {
                    for (line in fragment.chips) {
                        val departer = pdAdapter.departures?.filter {
                            it.trip.line.getLineNumberString() == line
                        }
                        if (departer !== null) {
                            departures.addAll(departer)
                        }
                    }

                    pdAdapter.showDepartures(departures.sortedWith(DepartureTimeComparator<PlannedDeparture>()))
                }

                // The timetable page is filtered by the same chips even when the departures page
                // is absent.
                if (timeTableAdapter != null) {
                    timeTableAdapter.filterByLines(fragment.chips)
                }
            }
        }
    }
}
