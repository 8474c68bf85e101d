/*
 * Handles clicks on the transaction details sheet, with the int fixed at construction choosing the
 * action. Action 0 opens invoicing, 2 goes back through the sheet's onBackArrowClicked(), and any
 * value without its own case dismisses the sheet.
 */
package app.transaction.details;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.base2.ActivityIntentSource;
import app.transactions2.Transaction;
import invoice.tasks.DisabledInvoiceSheetFragment;
import invoice.tasks.InvoiceActivityArgs;

public final class DialogClickListener implements View.OnClickListener {
    public final TransactionDetailsSheet sheet;
    public final int action;

    public DialogClickListener(TransactionDetailsSheet fragment, int action) {
        this.sheet = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // With invoicing on, starts the invoice activity with the transaction's trip ids,
                // or with null ids when no transaction is set. With it off, only the
                // DisabledInvoiceSheet child dialog is shown.
                if (sheet.getViewModel().invoiceEnabled) {
                    Transaction transaction = sheet.transaction;
                    ActivityIntentSource.ActivityStarter.start(new InvoiceActivityArgs(transaction != null ? transaction.tripTransactionIds : null, null, 5), sheet.requireActivity());
                } else {
                    new DisabledInvoiceSheetFragment().show(sheet.getChildFragmentManager(), "DisabledInvoiceSheet");
                }
                return;
            }
            case 1: {
                Context context = sheet.getContext();
                if (context != null) {
                    Toast.makeText(context, "TODO", 0).show();
                }
                return;
            }
            case 2:
                sheet.onBackArrowClicked();
                return;
            default:
                sheet.dismiss();
                return;
        }
    }
}
