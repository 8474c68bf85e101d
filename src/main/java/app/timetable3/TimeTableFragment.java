package app.timetable3;

import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.x_2;
import androidx.viewpager2.widget.ViewPager2;

import app.trip.ui.TimeTablePagerAdapter;

import ui.binding2.MultiStateBinding;

import com.google.android.material.tabs.TabLayout;

import format.TextFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.enums.VehicleType;

import runtime.Reflection;

import trip.planner.stopinfo.BottomSheetStopInfoFragment.DetailsLineAtStop;
import trip.planner.stopinfo.BottomSheetStopInfoFragment.NavigationListener;
import trip.planner.stopinfo.BottomSheetStopInfoFragment.TimeTableNavigation;

import views.ViewBindings;

/**
 * Timetable for one line at one stop, with four day tabs starting today.
 */
public final class TimeTableFragment extends HiltBaseFragment {
    public final DetailsLineAtStop details;
    public final NavigationListener navCallback;
    public boolean limited;

    public TimeTableFragment(DetailsLineAtStop detailsLineAtStop, TimeTableNavigation timeTableNavigation) {
        super();
        this.details = detailsLineAtStop;
        this.navCallback = timeTableNavigation;
        // Emptied in x0 when the view is destroyed.
        this.cache = new LinkedHashMap();
    }

    public MultiStateBinding binding;

    public LinkedHashMap cache;

    @Override
    public final View bindContentView2() {
        // Manual binding: n holds the id about to be looked up, so the exception names the first
        // missing view.
        View inflate = e0().inflate(R.layout.fragment_time_table, null, false);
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
                                    this.binding = new MultiStateBinding((ConstraintLayout)inflate, constraintLayout, tabLayout, textView1, textView2, textView3, textView4, viewPager2);
                                    ConstraintLayout constraintLayout2 = this.binding.getRoot();
                                    return (View)constraintLayout2;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    @Override
    public final void initObservers() {
        MultiStateBinding binding = this.binding;
        ViewPager2 viewPager2 = (ViewPager2)binding.actionView;
        FragmentManager fragmentManager = b0();
        x_2 lifecycle = this.e0;
        // Reads limited, which stays false unless initViews has already run; in limited mode the
        // pages get no navigation callback.
        viewPager2.setAdapter(new TimeTablePagerAdapter(fragmentManager, lifecycle, this.details, this.limited ? null : this.navCallback));
        // Swiping is off, so pages change only through tab selection.
        viewPager2.setUserInputEnabled(false);
        TabLayout tabLayout = (TabLayout)binding.buttonOne;
        // Short weekday name, then two-digit month and day; uses the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE, MM.dd");
        TabLayout.f_2 todayTab = ((TabLayout)binding.buttonOne).i();
        todayTab.c(P0().getString(R.string.today));
        tabLayout.b(todayTab);
        // Each calendar counts from now; Calendar.add rolls over into the next month or year, so
        // the 31st plus one day is the 1st.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        Calendar dayAfterTomorrow = Calendar.getInstance();
        dayAfterTomorrow.add(Calendar.DATE, 2);

        Calendar dayAfter3Days = Calendar.getInstance();
        dayAfter3Days.add(Calendar.DATE, 3);

        TabLayout.f_2 tomorrowTab = ((TabLayout)binding.buttonOne).i();
        tomorrowTab.c(simpleDateFormat.format(tomorrow.getTime()));
        tabLayout.b(tomorrowTab);
        TabLayout.f_2 dayAfterTomorrowTab = ((TabLayout)binding.buttonOne).i();
        dayAfterTomorrowTab.c(simpleDateFormat.format(dayAfterTomorrow.getTime()));
        tabLayout.b(dayAfterTomorrowTab);
        TabLayout.f_2 dayAfter3DaysTab = ((TabLayout)binding.buttonOne).i();
        dayAfter3DaysTab.c(simpleDateFormat.format(dayAfter3Days.getTime()));
        tabLayout.b(dayAfter3DaysTab);
        // Registered after the tabs are added, so selecting the first added tab does not write
        // TAB_POSITION.
        tabLayout.a(new TabSelectionListener(this));
        BaseBundle args = this.v;
        Integer tabPosition = null;
        if (args != null) {
            // getInt gives 0 when the key is absent, so with any arguments the position is set and
            // a first visit opens today.
            tabPosition = args.getInt("TAB_POSITION");
        }
        if (tabPosition != null) {
            TabLayout.f_2 tab = ((TabLayout)binding.buttonOne).h(tabPosition.intValue());
            if (tab != null) tab.b();
            ((ViewPager2)binding.actionView).setCurrentItem(tabPosition.intValue());
        }
        // Header texts come from the stop details given to the constructor.
        binding.titleText.setText(P0().getString(R.string.time_table));
        ((TextView)binding.imageView).setText(this.details.stopName);
        ((TextView)binding.footerView).setText(this.details.lineNumberString);
        ((TextView)binding.contentCard).setText(TextFormatter.localizedName(Reflection.getOrCreateKotlinClass(VehicleType.class), this.details.vehicleType, P0()));
    }

    @Override
    public final void initViews() {
        BaseBundle args = this.v;
        // Without arguments the fragment is not limited.
        limited = args != null ? args.getBoolean("LIMITED") : false;
    }

    @Override
    public final void x0() {
        // marks the base destroy-view call as made
        this.T = true;
        // Clears per-view entries so a recreated view starts empty.
        this.cache.clear();
    }
}
