/*
 * Listens to the date picker's three-tab bar and keeps the tab highlighting and the picker view
 * model's flags in step with the selected tab. The selected tab gets the dark selected shape and
 * the other two get a transparent background. Position 0 sets departure and now, and copies the
 * view model's dateTime into the date and time pickers. Position 1 sets departure without now, and
 * position 2 sets arrival without now. A null tab or any other position changes nothing.
 */
package app.planner;

import android.graphics.Color;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.google.android.material.tabs.TabLayout;

import java.time.OffsetDateTime;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.FragmentPlannerDatePickerBinding;

public final class PlannerTabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final FragmentPlannerDatePickerBinding binding;
    public final PlannerDatePickerFragment fragment;

    public PlannerTabSelectionListener(FragmentPlannerDatePickerBinding fragmentPlannerDatePickerBinding, PlannerDatePickerFragment plannerDatePickerFragment) {
        this.binding = fragmentPlannerDatePickerBinding;
        this.fragment = plannerDatePickerFragment;
    }

    /**
     * Reselecting a tab does nothing, so tapping the active tab again keeps the state as it is.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tabVar) {
        // A null tab maps to null, which matches none of the three branches below.
        Integer num0 = tabVar == null ? null : Integer.valueOf(tabVar.getPosition());
        if(num0 != null && num0.intValue() == 0) {
            // Each getTabAt result and its view are null-checked, so a missing tab is skipped and
            // the other tabs are still styled.
            TabLayout.Tab tabVar1 = ((TabLayout)this.binding.tabLayout).getTabAt(0);
            if(tabVar1 != null) {
                View tabView = tabVar1.view;
                if(tabView != null) {
                    tabView.setBackgroundResource(R.drawable.shape_selected_dark_tab);
                }
            }

            TabLayout.Tab tabVar2 = ((TabLayout)this.binding.tabLayout).getTabAt(1);
            if(tabVar2 != null) {
                View tabView = tabVar2.view;
                if(tabView != null) {
                    tabView.setBackgroundColor(Color.TRANSPARENT);
                }
            }

            TabLayout.Tab tabVar3 = ((TabLayout)this.binding.tabLayout).getTabAt(2);
            if(tabVar3 != null) {
                View tabView = tabVar3.view;
                if(tabView != null) {
                    tabView.setBackgroundColor(Color.TRANSPARENT);
                }
            }

            // Tab 0 means leaving now: the departure and now flags are both set, and the pickers
            // then show the view model's current dateTime.
            this.fragment.getViewModel().isDeparture = true;
            this.fragment.getViewModel().isNow = true;
            // DatePicker months are zero-based, so the month is reduced by one before updateDate.
            // Example: 2024-03-15 is passed as 2024, 2, 15.
            OffsetDateTime offsetDateTime0 = this.fragment.getViewModel().dateTime.toOffsetDateTime();
            ((DatePicker)this.binding.datePicker).updateDate(offsetDateTime0.getYear(), offsetDateTime0.getMonthValue() - 1, offsetDateTime0.getDayOfMonth());
            TimePicker timePicker0 = (TimePicker)this.binding.timePicker;
            // The hour and minute come from the same OffsetDateTime, so the time picker matches
            // the date picker's instant.
            timePicker0.setHour(offsetDateTime0.getHour());
            timePicker0.setMinute(offsetDateTime0.getMinute());
            return;
        }
        // Tab 1 keeps departure mode but clears isNow, so the pickers keep whatever the user last
        // set rather than being reset.
        if(num0 != null && num0.intValue() == 1) {
            TabLayout.Tab tabVar4 = ((TabLayout)this.binding.tabLayout).getTabAt(0);
            if(tabVar4 != null) {
                View tabView = tabVar4.view;
                if(tabView != null) {
                    tabView.setBackgroundColor(Color.TRANSPARENT);
                }
            }

            TabLayout.Tab tabVar5 = ((TabLayout)this.binding.tabLayout).getTabAt(1);
            if(tabVar5 != null) {
                View tabView = tabVar5.view;
                if(tabView != null) {
                    tabView.setBackgroundResource(R.drawable.shape_selected_dark_tab);
                }
            }

            TabLayout.Tab tabVar6 = ((TabLayout)this.binding.tabLayout).getTabAt(2);
            if(tabVar6 != null) {
                View tabView = tabVar6.view;
                if(tabView != null) {
                    tabView.setBackgroundColor(Color.TRANSPARENT);
                }
            }

            PlannerDatePickerFragment plannerDatePickerFragment1 = this.fragment;
            plannerDatePickerFragment1.getViewModel().isDeparture = true;
            this.fragment.getViewModel().isNow = false;
            return;
        }
        // Tab 2 is the only position that sets isDeparture to false, which switches the search to
        // arrival time.
        if(num0 != null && num0.intValue() == 2) {
            TabLayout.Tab tabVar7 = ((TabLayout)this.binding.tabLayout).getTabAt(0);
            if(tabVar7 != null) {
                View tabView = tabVar7.view;
                if(tabView != null) {
                    tabView.setBackgroundColor(Color.TRANSPARENT);
                }
            }

            TabLayout.Tab tabVar8 = ((TabLayout)this.binding.tabLayout).getTabAt(1);
            if(tabVar8 != null) {
                View tabView = tabVar8.view;
                if(tabView != null) {
                    tabView.setBackgroundColor(Color.TRANSPARENT);
                }
            }

            TabLayout.Tab tabVar9 = ((TabLayout)this.binding.tabLayout).getTabAt(2);
            if(tabVar9 != null) {
                View tabView = tabVar9.view;
                if(tabView != null) {
                    tabView.setBackgroundResource(R.drawable.shape_selected_dark_tab);
                }
            }

            PlannerDatePickerFragment plannerDatePickerFragment2 = this.fragment;
            plannerDatePickerFragment2.getViewModel().isDeparture = false;
            this.fragment.getViewModel().isNow = false;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tabVar) {
    }
}
