package app.planner;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.google.android.material.tabs.TabLayout;

import java.time.OffsetDateTime;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.FragmentPlannerDatePickerBinding;

/**
 * Tab listener for the planner date picker. Tabs 0, 1 and 2 set isDeparture and isNow on the view
 * model and highlight only the chosen tab.
 */
public final class PlannerTabSelectionListener implements TabLayout.d_2 {
    public final FragmentPlannerDatePickerBinding binding;
    public final PlannerDatePickerFragment fragment;

    public PlannerTabSelectionListener(FragmentPlannerDatePickerBinding fragmentPlannerDatePickerBinding, PlannerDatePickerFragment plannerDatePickerFragment) {
        this.binding = fragmentPlannerDatePickerBinding;
        this.fragment = plannerDatePickerFragment;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(TabLayout.f_2 tabVar) {
        // A null tab, a null position, or a position outside 0–2 changes nothing.
        Integer num0 = tabVar == null ? null : tabVar.d;
        if(num0 != null && num0.intValue() == 0) {
            // Tab 0 sets isDeparture true and isNow true. All three tabs are repainted so the old
            // highlight clears; a missing tab or tab view is skipped.
            TabLayout.f_2 tabVar1 = ((TabLayout)this.binding.tabLayout).h(0);
            if(tabVar1 != null) {
                View tabView = tabVar1.h;
                if(tabView != null) {
                    tabView.setBackgroundResource(R.drawable.shape_selected_dark_tab);
                }
            }

            TabLayout.f_2 tabVar2 = ((TabLayout)this.binding.tabLayout).h(1);
            if(tabVar2 != null) {
                View tabView = tabVar2.h;
                if(tabView != null) {
                    tabView.setBackgroundColor(android.R.color.transparent);
                }
            }

            TabLayout.f_2 tabVar3 = ((TabLayout)this.binding.tabLayout).h(2);
            if(tabVar3 != null) {
                View tabView = tabVar3.h;
                if(tabView != null) {
                    tabView.setBackgroundColor(android.R.color.transparent);
                }
            }

            this.fragment.getViewModel().isDeparture = true;
            this.fragment.getViewModel().isNow = true;
            // Only tab 0 copies the view model's dateTime into the pickers. DatePicker months are
            // 0-based, so getMonthValue() of 3 (March) becomes 2.
            OffsetDateTime offsetDateTime0 = this.fragment.getViewModel().dateTime.toOffsetDateTime();
            ((DatePicker)this.binding.datePicker).updateDate(offsetDateTime0.getYear(), offsetDateTime0.getMonthValue() - 1, offsetDateTime0.getDayOfMonth());
            TimePicker timePicker0 = (TimePicker)this.binding.timePicker;
            // setHour takes 0–23 whatever the display mode.
            timePicker0.setHour(offsetDateTime0.getHour());
            timePicker0.setMinute(offsetDateTime0.getMinute());
            return;
        }
        if(num0 != null && num0.intValue() == 1) {
            // Tab 1 sets isDeparture true and isNow false, with the same repaint of all three
            // tabs.
            TabLayout.f_2 tabVar4 = ((TabLayout)this.binding.tabLayout).h(0);
            if(tabVar4 != null) {
                View tabView = tabVar4.h;
                if(tabView != null) {
                    tabView.setBackgroundColor(android.R.color.transparent);
                }
            }

            TabLayout.f_2 tabVar5 = ((TabLayout)this.binding.tabLayout).h(1);
            if(tabVar5 != null) {
                View tabView = tabVar5.h;
                if(tabView != null) {
                    tabView.setBackgroundResource(R.drawable.shape_selected_dark_tab);
                }
            }

            TabLayout.f_2 tabVar6 = ((TabLayout)this.binding.tabLayout).h(2);
            if(tabVar6 != null) {
                View tabView = tabVar6.h;
                if(tabView != null) {
                    tabView.setBackgroundColor(android.R.color.transparent);
                }
            }

            // Tabs 1 and 2 leave the pickers untouched, so the values the user picked stay.
            PlannerDatePickerFragment plannerDatePickerFragment1 = this.fragment;
            plannerDatePickerFragment1.getViewModel().isDeparture = true;
            this.fragment.getViewModel().isNow = false;
            return;
        }
        if(num0 != null && num0.intValue() == 2) {
            // Tab 2 sets isDeparture false and isNow false.
            TabLayout.f_2 tabVar7 = ((TabLayout)this.binding.tabLayout).h(0);
            if(tabVar7 != null) {
                View tabView = tabVar7.h;
                if(tabView != null) {
                    tabView.setBackgroundColor(android.R.color.transparent);
                }
            }

            TabLayout.f_2 tabVar8 = ((TabLayout)this.binding.tabLayout).h(1);
            if(tabVar8 != null) {
                View tabView = tabVar8.h;
                if(tabView != null) {
                    tabView.setBackgroundColor(android.R.color.transparent);
                }
            }

            TabLayout.f_2 tabVar9 = ((TabLayout)this.binding.tabLayout).h(2);
            if(tabVar9 != null) {
                View tabView = tabVar9.h;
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
    public final void c(TabLayout.f_2 tabVar) {
    }
}
