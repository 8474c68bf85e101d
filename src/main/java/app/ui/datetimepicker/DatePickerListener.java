/*
 * Routes DatePicker date changes to one of three owners, chosen by the variant given at
 * construction: a DateTimePickerDialog for 0, an OffsetTimePickerFragment for 1, or a planner
 * date-picker binding for any other value. For the two picker fragments, it checks whether the
 * picked day lines up with the fragment's minDate and stores the answer in clampToNow. It then
 * calls adjustTime, so adjustTime sees the fresh flag. For the binding, it moves the tab layout
 * from its first tab to its second.
 */
package app.ui.datetimepicker;

import android.widget.DatePicker;

import app.logarchive.TimeRepository;
import app.planner.PlannerDatePickerFragment;

import com.google.android.material.tabs.TabLayout;

import kotlin.text.StringsKt;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.FragmentPlannerDatePickerBinding;

public final class DatePickerListener implements DatePicker.OnDateChangedListener {
   /**
    * Selects the branch in onDateChanged. The owner must be of the type that branch casts to, or a
    * ClassCastException follows.
    */
   public final int variant;
   public final Object owner;

   public DatePickerListener(int variant, Object owner) {
      this.variant = variant;
      this.owner = owner;
   }

   @Override
   public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
      switch (this.variant) {
         case 0:
            DateTimePickerDialog fragment = (DateTimePickerDialog)this.owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Stays null when minDate is unset. Since areEqual(null, text) is false, clampToNow
            // then becomes false.
            Object minDay = null;
            Long minDate = fragment.minDate;
            if (minDate != null) {
               String minDateText = minDate.toString();
               if (minDateText != null) {
                  // Dropping the last five digits compares millisecond timestamps in 100 000 ms
                  // blocks. For example, 1700000012345 becomes 17000000.
                  minDay = StringsKt.dropLast(minDateText, 5);
               }
            }
            // Starts from the current instant, so the current time of day is kept. Only year,
            // month and day (fields 1, 2 and 5) are replaced.
            Calendar c = Calendar.getInstance();
            fragment.getTimeRepository();
            c.setTimeZone(TimeRepository.warsawTimeZone());
            c.set(1, year);
            c.set(2, monthOfYear);
            c.set(5, dayOfMonth);
            // True only when both truncated timestamps match, that is, when the picked day at the
            // current time falls in the same 100-second block as minDate.
            fragment.clampToNow = Intrinsics.areEqual(minDay, StringsKt.dropLast(String.valueOf(c.getTime().getTime()), 5));
            fragment.adjustTime();
            return;
         case 1:
            OffsetTimePickerFragment fragment2 = (OffsetTimePickerFragment)this.owner;
            OffsetTimePickerFragment.Companion companion = OffsetTimePickerFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            Object minDay2 = null;
            Long minDate2 = fragment2.minDate;
            if (minDate2 != null) {
               String minDateText2 = minDate2.toString();
               if (minDateText2 != null) {
                  minDay2 = StringsKt.dropLast(minDateText2, 5);
               }
            }
            Calendar c2 = Calendar.getInstance();
            fragment2.getViewModel().timeRepository.getClass();
            c2.setTimeZone(TimeRepository.warsawTimeZone());
            c2.set(1, year);
            c2.set(2, monthOfYear);
            c2.set(5, dayOfMonth);
            fragment2.clampToNow = Intrinsics.areEqual(minDay2, StringsKt.dropLast(String.valueOf(c2.getTime().getTime()), 5));
            fragment2.adjustTime();
            return;
         default:
            FragmentPlannerDatePickerBinding binding = (FragmentPlannerDatePickerBinding)this.owner;
            int initialValue = PlannerDatePickerFragment.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(binding, "$this_with");
            TabLayout.Tab tabAt = ((TabLayout)binding.tabLayout).getTabAt(0);
            // Acts only when tab 0 exists and is selected. A missing tab 1 ends the call quietly.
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
