package app.trip.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.cico.ticket.OtherTicketsFragment
import app.transactions2.OfflineVehiclepositionData
import app.transactions2.TripData
import selmero.SelmeRoFragment
import trip.planner.stopinfo.BottomSheetStopInfoFragment.DetailsLineAtStop
import trip.planner.stopinfo.BottomSheetStopInfoFragment.NavigationListener
import ui.timetable.TimeTableTodayFragment
import ui.timetable.TimeTableWorkDayFragment

/**
 * Pages of the two tabbed screens that swap fragments in a ViewPager2:
 * - a stop's timetable (TimeTableFragment): today, then the next three days;
 * - the trip screen (TripMainFragment): the automatic trip (position 0) and other tickets
 *   (position 1), both given the trip mode, trip data, vehicle code and offline vehicle data.
 */
class TimeTablePagerAdapter private constructor(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val pages: List<() -> Fragment>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val pageManager: FragmentManager = fragmentManager

    /**
     * The automatic-trip page (position 0) of the trip screen, as the pager's fragment manager
     * holds it (ViewPager2 tags its pages "f" + item id); null before it is created.
     */
    val tripCymeRen: Fragment?
        get() = pageManager.findFragmentByTag("f${getItemId(0)}")

    /** Timetable pages of details; navigation is null in limited mode. */
    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        details: DetailsLineAtStop,
        navigation: NavigationListener?,
    ) : this(
        fragmentManager,
        lifecycle,
        listOf(
            { TimeTableTodayFragment(details, navigation) },
            { TimeTableWorkDayFragment(details, navigation, 1) },
            { TimeTableWorkDayFragment(details, navigation, 2) },
            { TimeTableWorkDayFragment(details, navigation, 3) },
        ),
    )

    /** Trip pages; otherTicketsMode is passed on to the other-tickets page. */
    constructor(
        tripMode: Int?,
        tripData: TripData?,
        vehicleCode: String?,
        offlineValidData: OfflineVehiclepositionData?,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        otherTicketsMode: Boolean,
    ) : this(
        fragmentManager,
        lifecycle,
        listOf(
            {
                SelmeRoFragment().apply {
                    arguments = tripArguments(tripMode, tripData, vehicleCode, offlineValidData, otherTicketsMode)
                }
            },
            {
                OtherTicketsFragment().apply {
                    arguments = tripArguments(tripMode, tripData, vehicleCode, offlineValidData, otherTicketsMode)
                }
            },
        ),
    )

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]()

    private companion object {
        fun tripArguments(
            tripMode: Int?,
            tripData: TripData?,
            vehicleCode: String?,
            offlineValidData: OfflineVehiclepositionData?,
            otherTicketsMode: Boolean,
        ) = bundleOf(
            "trip_mode" to (tripMode ?: 1),
            "tripData" to tripData,
            "vehicleCode" to vehicleCode,
            "offline_valid_data" to offlineValidData,
            "cico_other_tickets_mode" to otherTicketsMode,
        )
    }
}
