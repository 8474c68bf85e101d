/*
 * Same date-picker dialog as DatePickerFragment, but it opens on today's date at Warsaw's current
 * UTC offset. The bounds are read from the arguments in onCreate, which runs before
 * onCreateDialog. The result is published under the same request key, with the month converted to
 * one-based.
 */
package app.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;

import pl.fenteto.innompa.m2go.R;

import androidx.fragment.app.FragmentKt;

public final class WarsawDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public static final Placeholder placeholder = new Placeholder();
    public Long maxDate;
    public Long minDate;
    /**
     * Fixed at construction; it is never refreshed if the dialog is recreated later.
     */
    public OffsetDateTime today;

    public static final class Placeholder {
    }

    public WarsawDatePickerFragment() {
        ZoneId zoneId = ZoneId.of("Europe/Warsaw");
        // The offset is looked up for the current instant, so it follows Warsaw's summer or winter
        // offset in effect at construction.
        this.today = Instant.now().atOffset(zoneId.getRules().getOffset(Instant.now()));
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        int year = this.today.getYear();
        // OffsetDateTime months run 1–12 and the dialog expects 0–11, so March (3) becomes 2.
        int value = this.today.getMonth().getValue() - 1;
        int dayOfMonth = this.today.getDayOfMonth();
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), R.style.DialogTheme, this, year, value, dayOfMonth);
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
        bundle.putInt("RESULT_YEAR", year);
        // Adds the one back so receivers get 1–12: picking March (dialog month 2) yields 3.
        bundle.putInt("RESULT_MONTH", month + 1);
        bundle.putInt("DAY_OF_MONTH", dayOfMonth);
        FragmentKt.setFragmentResult(this, "PICK_DATE_REQUEST_ID", bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle maxArguments = getArguments();
        // getLong without a default returns 0 for a missing key, so when arguments exist but lack
        // the key the bound is set to 0 rather than left null.
        this.maxDate = maxArguments != null ? Long.valueOf(maxArguments.getLong("ARG_MAX_DATE")) : null;
        BaseBundle minArguments = getArguments();
        this.minDate = minArguments != null ? Long.valueOf(minArguments.getLong("ARG_MIN_DATE")) : null;
    }
}
