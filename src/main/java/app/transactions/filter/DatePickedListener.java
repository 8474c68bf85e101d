/*
 * Receives the date chosen in a picker, stores it as a start-of-day time in the filter view model,
 * and shows it in the given text field. The dialog's isFinance flag picks which pair of fields is
 * written, dateFrom/dateTo or paidDateFrom/paidDateTo, and isDateFrom picks the start or the end
 * of that pair. The displayed text is formatted from the stored value, so the field and the model
 * stay in step.
 */
package app.transactions.filter;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;

import java.time.OffsetDateTime;

import pl.fenteto.spo.mob.quamedex.ui.transaction.filter.FilterDialogViewModel;

import app.logarchive.TimeRepository;

/* Listener obsługujący zdarzenie, gdy data zostanie wybrana w Picker-ze */
public final class DatePickedListener implements FragmentResultListener {
    public final TransactionFilterDialog dialog;
    public final TextInputEditText textField;
    /**
     * true writes the start of the range, false the end.
     */
    public final boolean isDateFrom;

    public DatePickedListener(TransactionFilterDialog transactionFilterDialog, TextInputEditText textInputEditText, boolean isDateFrom) {
        this.dialog = transactionFilterDialog;
        this.textField = textInputEditText;
        this.isDateFrom = isDateFrom;
    }

    @Override
    public final void onFragmentResult(String requestId, Bundle bundle) {
        TransactionFilterDialog transactionFilterDialog = this.dialog;
        TextView textView = this.textField;
        boolean isDateFrom = this.isDateFrom;
        int defaultMode = TransactionFilterDialog.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(transactionFilterDialog, "this$0");
        Intrinsics.checkNotNullParameter(textView, "$inputText");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        // Results for any other request id are ignored, and the model and the field stay
        // unchanged.
        if (requestId.hashCode() != -1095531010 || !requestId.equals("PICK_DATE_REQUEST_ID")) {
            return;
        }
        int year = bundle.getInt("RESULT_YEAR");
        // The stored month is raised by one before use, so 0 becomes 1 and 11 becomes 12; a
        // missing key reads as 0.
        int month = bundle.getInt("RESULT_MONTH") + 1;
        int day = bundle.getInt("DAY_OF_MONTH");
        boolean isFinance = transactionFilterDialog.isFinance;
        String formattedDate = null;
        if (isFinance) {
            FilterDialogViewModel filterViewModel = transactionFilterDialog.getFilterViewModel();
            OffsetDateTime offsetDateTimeDateAtStartOfDay = TimeRepository.dateAtStartOfDay(filterViewModel.timeRepository, year, month, day);
            if (isDateFrom) {
                filterViewModel.dateFrom = offsetDateTimeDateAtStartOfDay;
            } else {
                filterViewModel.dateTo = offsetDateTimeDateAtStartOfDay;
            }
            FilterDialogViewModel filterViewModel2 = transactionFilterDialog.getFilterViewModel();
            // Reads back the value just written, so the text shows exactly what the model now
            // holds; a null value leaves formattedDate null.
            OffsetDateTime offsetDateTime = isDateFrom ? filterViewModel2.dateFrom : filterViewModel2.dateTo;
            if (offsetDateTime != null) {
                formattedDate = filterViewModel2.timeRepository.formatDateWithDots(offsetDateTime);
            }
        } else {
            FilterDialogViewModel filterViewModel3 = transactionFilterDialog.getFilterViewModel();
            OffsetDateTime offsetDateTimeDateAtStartOfDay2 = TimeRepository.dateAtStartOfDay(filterViewModel3.timeRepository, year, month, day);
            if (isDateFrom) {
                filterViewModel3.paidDateFrom = offsetDateTimeDateAtStartOfDay2;
            } else {
                filterViewModel3.paidDateTo = offsetDateTimeDateAtStartOfDay2;
            }
            FilterDialogViewModel filterViewModel4 = transactionFilterDialog.getFilterViewModel();
            OffsetDateTime offsetDateTime2 = isDateFrom ? filterViewModel4.paidDateFrom : filterViewModel4.paidDateTo;
            if (offsetDateTime2 != null) {
                formattedDate = filterViewModel4.timeRepository.formatDateWithDots(offsetDateTime2);
            }
        }
        // A null formattedDate shows an empty field.
        textView.setText(formattedDate);
    }
}
