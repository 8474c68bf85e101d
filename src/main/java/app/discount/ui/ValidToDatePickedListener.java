package app.discount.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentResultListener;

import java.util.Locale;

import ui.binding2.ConnectionDetailsBinding;

/**
 * Puts the date picked in DatePickerFragment into the document's valid-to field as dd.MM.yyyy,
 * the form the field's DocumentDateWatcher checks and the save action reads back. The picker
 * gives the month zero-based (January = 0).
 */
public final class ValidToDatePickedListener implements FragmentResultListener {
    public final DiscountDocumentFragment fragment;

    public ValidToDatePickedListener(DiscountDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        if (!"PICK_DATE_REQUEST_ID".equals(requestKey)) {
            return;
        }
        ConnectionDetailsBinding binding = fragment.binding;
        // The form may already be gone when the result arrives; then there is nothing to fill.
        if (binding == null) {
            return;
        }
        int year = result.getInt("RESULT_YEAR");
        int month = result.getInt("RESULT_MONTH") + 1;
        int day = result.getInt("DAY_OF_MONTH");
        ((TextView) binding.dateInput).setText(String.format(Locale.ROOT, "%02d.%02d.%04d", day, month, year));
    }
}
