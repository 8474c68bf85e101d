/*
 * Turns a title picked in the non-transaction type picker back into its config and closes the
 * picker.
 */
package app.transactions.filter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ui.bottompicker.OnPickerSelectionListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Iterator;

import pl.fenteto.module.network.models.mmm.NonTrsFilterConfig;


public final class NonTransactionTypePickerListener implements OnPickerSelectionListener {
    public final TransactionFilterDialog dialog;

    public NonTransactionTypePickerListener(TransactionFilterDialog transactionFilterDialog) {
        this.dialog = transactionFilterDialog;
    }

    @Override
    public final void onItemSelected(String str) {
        TransactionFilterDialog transactionFilterDialog = this.dialog;
        int defaultMode = TransactionFilterDialog.DEFAULT_MODE;
        // Scans a copy of selectedItems for the first config whose locale title equals the picked
        // text; with duplicate titles the first one wins, and with no match the result is null.
        Iterator it = CollectionsKt.toList(transactionFilterDialog.getWelviNiaViewModel().selectedItems).iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (Intrinsics.areEqual(((NonTrsFilterConfig) obj).getTitleByLocale(), str)) {
                    break;
                }
            }
        }
        // Fills only the non-transaction slot; the transaction slot is given null.
        transactionFilterDialog.updateTitleField(null, (NonTrsFilterConfig) obj);
        BottomSheetDialogFragment picker = this.dialog.formatter;
        // formatter is null when no picker was stored, and then nothing is dismissed.
        if (picker != null) {
            picker.dismiss();
        }
    }
}
