/*
 * Forwards TimePicker changes by variant. Variants 0 and 1 make a DateTimePickerDialog or an
 * OffsetTimePickerFragment rerun adjustTime with its existing clampToNow. Any other variant
 * switches the planner tab layout from tab 0 to tab 1. Hour and minute are not passed on; the
 * fragments get only the call.
 */
package app.ui.datetimepicker;

import android.widget.TimePicker;

import app.planner.PlannerDatePickerFragment;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.FragmentPlannerDatePickerBinding;

public final class TimePickerListener implements TimePicker.OnTimeChangedListener {
   /**
    * Picks the branch. The owner must match the type that branch casts to.
    */
   public final int variant;
   public final Object owner;

   public TimePickerListener(int variant, Object owner) {
      this.variant = variant;
      this.owner = owner;
   }

   @Override
   public final void onTimeChanged(TimePicker timePicker, int hour, int minute) {
      switch (this.variant) {
         case 0:
            DateTimePickerDialog fragment = (DateTimePickerDialog)this.owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.adjustTime();
            return;
         case 1:
            OffsetTimePickerFragment fragment2 = (OffsetTimePickerFragment)this.owner;
            OffsetTimePickerFragment.Companion companion = OffsetTimePickerFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            fragment2.adjustTime();
            return;
         default:
            FragmentPlannerDatePickerBinding binding = (FragmentPlannerDatePickerBinding)this.owner;
            int initialValue = PlannerDatePickerFragment.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(binding, "$this_with");
            TabLayout.Tab tabAt = ((TabLayout)binding.tabLayout).getTabAt(0);
            // Nothing happens unless tab 0 exists and is selected, and a missing tab 1 also ends
            // quietly.
            if (tabAt != null && (!tabAt.isSelected() ? null : tabAt) != null) {
               TabLayout.Tab tabAt2 = ((TabLayout)binding.tabLayout).getTabAt(1);
               if (tabAt2 == null) {
                  return;
               }
               tabAt2.select();
               return;
            }
            return;
      }
   }
}
