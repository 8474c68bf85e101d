package app.myaccount

import androidx.viewpager2.widget.ViewPager2
import app.trip.ui.TripMainFragment
import app.timetable2.TimeTableListFragment
import com.google.android.material.chip.ChipGroup
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Line
import ui.binding2.TravelDiscountBinding

/*
 * The names the check-change handler uses on the stop info screen's binding, its lines and its
 * timetable page.
 */

/** The chips of the lines passing the stop (the stop info variant's ChipGroup). */
internal val TravelDiscountBinding.chipGroup: ChipGroup
    get() = subtitleLabel as ChipGroup

/** The pager of the departures and timetable pages (the stop info variant's ViewPager2). */
internal val TravelDiscountBinding.viewPager: ViewPager2
    get() = footerLabel as ViewPager2

/** The line's number as shown on its chip. */
internal fun Line.getLineNumberString(): String = lineNumberString

/** Filters the timetable by the checked chips' texts, held in an untyped list. */
internal fun TimeTableListFragment.filterByLines(lines: ArrayList<*>) =
    filterByLines(lines.map { it.toString() })

/** The tab the trip screen opens on (the first). */
internal val TripMainFragment.Companion.DEFAULT_TAB_INDEX: Int
    get() = 0
