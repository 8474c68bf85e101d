/*
 * Shows a date picker dialog that opens on the current date of the device's default calendar.
 * Optional max and min bounds come from the fragment arguments. The picked date is published as a
 * fragment result under "PICK_DATE_REQUEST_ID". The month is passed through as the dialog gives
 * it, which is zero-based.
 */
package app.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

import pl.fenteto.innompa.m2go.R;

import androidx.fragment.app.FragmentKt;

public final class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Created in the constructor and read only when the dialog is built, so the dialog opens on
     * the date at construction time.
     */
    public Calendar calendar;
    public Long maxDate;
    public Long minDate;

    public DatePickerFragment() {
        this.calendar = Calendar.getInstance();
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Calendar constants 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is zero-based,
        // which matches what DatePickerDialog takes.
        int year = this.calendar.get(1);
        int month = this.calendar.get(2);
        int dayOfMonth = this.calendar.get(5);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // -1 marks a missing key, so an argument explicitly set to -1 also means no bound;
            // when a key is absent the field keeps any earlier value.
            long max = arguments.getLong("ARG_MAX_DATE", -1L);
            if (max != -1) {
                this.maxDate = Long.valueOf(max);
            }
            long min = arguments.getLong("ARG_MIN_DATE", -1L);
            if (min != -1) {
                this.minDate = Long.valueOf(min);
            }
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), R.style.DialogTheme, this, year, month, dayOfMonth);
        // Bounds are applied only when present, so with no arguments the picker is unbounded.
        Long maxDateValue = this.maxDate;
        if (maxDateValue != null) {
            datePickerDialog.getDatePicker().setMaxDate(maxDateValue.longValue());
        }
        Long minDateValue = this.minDate;
        if (minDateValue != null) {
            datePickerDialog.getDatePicker().setMinDate(minDateValue.longValue());
        }
        return datePickerDialog;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle bundle = new Bundle();
        // The month is stored unchanged from the dialog, so a pick in March arrives as 2, unlike
        // WarsawDatePickerFragment which adds one.
        bundle.putInt("RESULT_YEAR", year);
        bundle.putInt("RESULT_MONTH", month);
        bundle.putInt("DAY_OF_MONTH", dayOfMonth);
        FragmentKt.setFragmentResult(this, "PICK_DATE_REQUEST_ID", bundle);
    }
}
