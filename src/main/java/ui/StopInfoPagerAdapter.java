/*
 * Supplies the two pages of the stop-info pager: next departures at position 0 and the timetable
 * at position 1. Both are built from the stop values and navigation listener given to the
 * constructor. The most recently created instance of each page is kept in a field.
 */
package ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import base.BaseFragment;
import app.timetable2.NextDeparturesFragment;
import app.timetable2.TimeTableListFragment;

import trip.planner.stopinfo.BottomSheetStopInfoFragment;

public final class StopInfoPagerAdapter
        extends FragmentStateAdapter {
    /**
     * Replaced each time position 0 is created, so it holds only the latest instance the pager
     * asked for.
     */
    public NextDeparturesFragment departuresFragment;

    /**
     * Same rule as departuresFragment, for position 1.
     */
    public TimeTableListFragment timeTableFragment;

    public final int stopId;

    public final String stopName;

    public final int stopType;

    public final int platformNumber;

    public final BottomSheetStopInfoFragment.NavigationListener navCallback;

    /**
     * Only navCallback is null-checked; the caller passes an empty string rather than a null name.
     */
    public StopInfoPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int stopId, String stopName, int stopType, int platformNumber, BottomSheetStopInfoFragment.NavigationListener navCallback) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(navCallback, "navCallback");
        this.stopId = stopId;
        this.stopName = stopName;
        this.stopType = stopType;
        this.platformNumber = platformNumber;
        this.navCallback = navCallback;
    }

    @Override
    public final int getItemCount() {
        // Fixed at two, matching the two tabs added by StopInfoFragment.
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        // The departures page gets the id, platform and listener; the timetable page also gets the
        // name and type.
        BaseFragment fragment;
        switch (position) {
            case 0:
                NextDeparturesFragment nextDeparturesFragment = new NextDeparturesFragment(this.stopId, this.platformNumber, this.navCallback);
                fragment = nextDeparturesFragment;
                this.departuresFragment = nextDeparturesFragment;
                break;
            case 1:
                TimeTableListFragment timeTableListFragment = new TimeTableListFragment(this.stopId, this.stopName, this.stopType, this.platformNumber, this.navCallback);
                fragment = timeTableListFragment;
                this.timeTableFragment = timeTableListFragment;
                break;
            // Positions beyond the count get an empty Fragment instead of throwing.
            default:
                return new Fragment();
        }
        return fragment;
    }
}
