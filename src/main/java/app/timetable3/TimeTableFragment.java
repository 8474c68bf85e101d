/*
 * Shows a line's timetable at one stop: a header with stop name, line number and vehicle type,
 * four day tabs for today and the next three days, and a ViewPager2 whose pages come from
 * TimeTablePagerAdapter. bindContentView2 must run before initObservers, which reads binding, and
 * initViews must run before initObservers for the LIMITED argument to drop navCallback.
 * TabSelectionListener mirrors tab selection to the pager and saves it as TAB_POSITION in the
 * arguments.
 */
package app.timetable3;

import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.trip.ui.TimeTablePagerAdapter;

import ui.binding2.MultiStateBinding;

import com.google.android.material.tabs.TabLayout;

import formatting.TextFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.enums.VehicleType;

import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;

import trip.planner.stopinfo.BottomSheetStopInfoFragment.DetailsLineAtStop;
import trip.planner.stopinfo.BottomSheetStopInfoFragment.NavigationListener;


public final class TimeTableFragment extends HiltBaseFragment {
    /**
     * Source of the header texts, and handed to the pager pages through the adapter.
     */
    public final DetailsLineAtStop details;
    public final NavigationListener navCallback;
    /**
     * Copied from the LIMITED argument; when true the adapter gets a null navigation listener.
     */
    public boolean limited;

    public TimeTableFragment(DetailsLineAtStop detailsLineAtStop, NavigationListener timeTableNavigation) {
        super();
        this.details = detailsLineAtStop;
        this.navCallback = timeTableNavigation;
        // Emptied in onDestroyView when the view is destroyed.
        this.cache = new LinkedHashMap();
    }

    /**
     * Null until bindContentView2; initObservers takes the pager from actionView, the tabs from
     * buttonOne and fills titleText, imageView, footerView and contentCard with header texts.
     */
    public MultiStateBinding binding;

    public LinkedHashMap cache;

    @Override
    public final View bindContentView2() {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_time_table, null, false);
        // Holds the ID being looked up, so the exception names the first missing view: if
        // time_table_tl is absent, n is R.id.time_table_tl when the throw is reached.
        int n = R.id.time_table_cl;
        ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(inflate, R.id.time_table_cl);
        if (constraintLayout != null) {
            n = R.id.time_table_tl;
            TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(inflate, R.id.time_table_tl);
            if (tabLayout != null) {
                n = R.id.time_table_tv_header;
                TextView textView1 = (TextView)ViewBindings.findChildViewById(inflate, R.id.time_table_tv_header);
                if (textView1 != null) {
                    n = R.id.time_table_tv_line_number;
                    TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, R.id.time_table_tv_line_number);
                    if (textView2 != null) {
                        n = R.id.time_table_tv_stop_name;
                        TextView textView3 = (TextView)ViewBindings.findChildViewById(inflate, R.id.time_table_tv_stop_name);
                        if (textView3 != null) {
                            n = R.id.time_table_tv_type;
                            TextView textView4 = (TextView)ViewBindings.findChildViewById(inflate, R.id.time_table_tv_type);
                            if (textView4 != null) {
                                n = R.id.time_table_vp2;
                                ViewPager2 viewPager2 = (ViewPager2)ViewBindings.findChildViewById(inflate, R.id.time_table_vp2);
                                if (viewPager2 != null) {
                                    // The layout's root must be a ConstraintLayout, or this cast
                                    // throws.
                                    this.binding = new MultiStateBinding((ConstraintLayout)inflate, constraintLayout, tabLayout, textView1, textView2, textView3, textView4, viewPager2);
                                    View constraintLayout2 = this.binding.getRoot();
                                    return (View)constraintLayout2;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    @Override
    public final void initObservers() {
        MultiStateBinding binding = this.binding;
        ViewPager2 viewPager2 = (ViewPager2)binding.actionView;
        FragmentManager fragmentManager = getChildFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        viewPager2.setAdapter(new TimeTablePagerAdapter(fragmentManager, lifecycle, this.details, this.limited ? null : this.navCallback));
        // Swiping is off, so pages change only through the tabs.
        viewPager2.setUserInputEnabled(false);
        TabLayout tabLayout = (TabLayout)binding.buttonOne;
        // Short weekday name, then two-digit month and day, in the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE, MM.dd");
        TabLayout.Tab todayTab = ((TabLayout)binding.buttonOne).newTab();
        todayTab.setText(requireContext().getString(R.string.today));
        tabLayout.addTab(todayTab);
        // Each Calendar starts at the current time and adds whole days, so the tab labels roll
        // over month and year ends correctly.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        Calendar dayAfterTomorrow = Calendar.getInstance();
        dayAfterTomorrow.add(Calendar.DATE, 2);

        Calendar dayAfter3Days = Calendar.getInstance();
        dayAfter3Days.add(Calendar.DATE, 3);

        TabLayout.Tab tomorrowTab = ((TabLayout)binding.buttonOne).newTab();
        tomorrowTab.setText(simpleDateFormat.format(tomorrow.getTime()));
        tabLayout.addTab(tomorrowTab);
        TabLayout.Tab dayAfterTomorrowTab = ((TabLayout)binding.buttonOne).newTab();
        dayAfterTomorrowTab.setText(simpleDateFormat.format(dayAfterTomorrow.getTime()));
        tabLayout.addTab(dayAfterTomorrowTab);
        TabLayout.Tab dayAfter3DaysTab = ((TabLayout)binding.buttonOne).newTab();
        dayAfter3DaysTab.setText(simpleDateFormat.format(dayAfter3Days.getTime()));
        tabLayout.addTab(dayAfter3DaysTab);
        // Added after the tabs: TabLayout auto-selects the first tab added, and that happens
        // before this listener exists, so it does not overwrite a saved TAB_POSITION.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        BaseBundle args = this.getArguments();
        Integer tabPosition = null;
        if (args != null) {
            // getInt returns 0 for a missing key, so whenever arguments exist a position is
            // restored, defaulting to the today tab; only null arguments skip this.
            tabPosition = args.getInt("TAB_POSITION");
        }
        if (tabPosition != null) {
            TabLayout.Tab tab = ((TabLayout)binding.buttonOne).getTabAt(tabPosition.intValue());
            // Selecting a tab that is not already selected fires TabSelectionListener, which sets
            // the pager and rewrites TAB_POSITION with the same value.
            if (tab != null) tab.select();
            ((ViewPager2)binding.actionView).setCurrentItem(tabPosition.intValue());
        }
        binding.titleText.setText(requireContext().getString(R.string.time_table));
        ((TextView)binding.imageView).setText(this.details.stopName);
        ((TextView)binding.footerView).setText(this.details.lineNumberString);
        ((TextView)binding.contentCard).setText(TextFormatter.localizedName(Reflection.getOrCreateKotlinClass(VehicleType.class), this.details.vehicleType, requireContext()));
    }

    @Override
    public final void initViews() {
        BaseBundle args = this.getArguments();
        // getBoolean defaults to false, so missing arguments or a missing key mean an unlimited
        // view.
        limited = args != null ? args.getBoolean("LIMITED") : false;
    }

    @Override
    public final void onDestroyView() {
        // marks the base destroy-view call as made
        super.onDestroyView();
        // Runs after the base call; the map is emptied on each view destruction, while the
        // fragment keeps the same map for any later view.
        this.cache.clear();
    }
}
