/*
 * Click handler for the two date fields of the transaction filter dialog. It opens a date picker
 * for the start field when kind is 0 and for the end field otherwise. It holds both the dialog and
 * its binding, so it can hand the chosen field to showDatePicker.
 */
package app.transactions.filter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentTansactionFilterDialogBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class DateClickListener implements View.OnClickListener {
    /**
     * 0 means the from date; any other value means the to date.
     */
    public final int kind;
    public final TransactionFilterDialog dialog;
    /**
     * Supplies the two text fields; it is fixed at construction rather than read from the dialog
     * at click time.
     */
    public final FragmentTansactionFilterDialogBinding binding;

    public DateClickListener(TransactionFilterDialog transactionFilterDialog, FragmentTansactionFilterDialogBinding activityMainBinding, int kind) {
        this.kind = kind;
        this.dialog = transactionFilterDialog;
        this.binding = activityMainBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TransactionFilterDialog transactionFilterDialog = this.dialog;
                FragmentTansactionFilterDialogBinding activityMainBinding = this.binding;
                int defaultMode = TransactionFilterDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(transactionFilterDialog, "this$0");
                // Throws if the dialog or the binding was not supplied, before any field is
                // touched.
                Intrinsics.checkNotNullParameter(activityMainBinding, "$this_with");
                TextInputEditText textInputEditText = (TextInputEditText) activityMainBinding.transactionFilterEtDateFrom;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "transactionFilterEtDateFrom");
                // true marks this as the start of the range; the to branch below passes false.
                transactionFilterDialog.showDatePicker(textInputEditText, true);
                return;
            default:
                TransactionFilterDialog transactionFilterDialog2 = this.dialog;
                FragmentTansactionFilterDialogBinding activityMainBinding2 = this.binding;
                int defaultMode2 = TransactionFilterDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(transactionFilterDialog2, "this$0");
                Intrinsics.checkNotNullParameter(activityMainBinding2, "$this_with");
                TextInputEditText textInputEditText2 = (TextInputEditText) activityMainBinding2.transactionFilterEtDateTo;
                // Throws if the binding has no to-date field.
                Intrinsics.checkNotNullExpressionValue(textInputEditText2, "transactionFilterEtDateTo");
                transactionFilterDialog2.showDatePicker(textInputEditText2, false);
                return;
        }
    }
}
