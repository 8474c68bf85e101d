/*
 * Turns a title picked in the transaction type picker back into its TrsFilterConfig and closes the
 * picker.
 */
package app.transactions.filter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ui.bottompicker.OnPickerSelectionListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Iterator;

import pl.fenteto.module.network.models.mmm.TrsFilterConfig;


public final class TransactionTypePickerListener implements OnPickerSelectionListener {
    public final TransactionFilterDialog dialog;

    public TransactionTypePickerListener(TransactionFilterDialog transactionFilterDialog) {
        this.dialog = transactionFilterDialog;
    }

    @Override
    public final void onItemSelected(String str) {
        TransactionFilterDialog transactionFilterDialog = this.dialog;
        int defaultMode = TransactionFilterDialog.DEFAULT_MODE;
        // Linear search of a copied selectedItems list by getTitle; the first equal title wins,
        // and a title that no config has yields null.
        Iterator it = CollectionsKt.toList(transactionFilterDialog.getFilterViewModel().selectedItems).iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (Intrinsics.areEqual(((TrsFilterConfig) obj).getTitle(), str)) {
                    break;
                }
            }
        }
        // The chosen config fills the transaction slot, and the non-transaction slot gets null.
        transactionFilterDialog.updateTitleField((TrsFilterConfig) obj, null);
        BottomSheetDialogFragment picker = this.dialog.formatter;
        // Skips dismissing when no picker reference was stored.
        if (picker != null) {
            picker.dismiss();
        }
    }
}
