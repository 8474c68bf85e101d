/*
 * Handles the transaction filter dialog's button clicks and picks the action by kind. Kind 0 drops
 * the pending type choices and carrier text and closes without applying. Kind 1 applies and
 * closes. Kinds 2 and 3 open a bottom picker of transaction or non-transaction types. Any other
 * kind resets the current mode's filters and all inputs, then applies and closes. Pickers are
 * stored in the dialog's formatter field, so the type picker listeners can dismiss them after a
 * choice.
 */
package app.transactions.filter;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentTansactionFilterDialogBinding;

import ui.bottompicker.BottomPickerFragment;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.models.mmm.NonTrsFilterConfig;
import pl.fenteto.module.network.models.mmm.TrsFilterConfig;
import pl.fenteto.spo.mob.quamedex.ui.transaction.filter.FilterDialogViewModel;


public final class FilterClickListener implements View.OnClickListener {
    /**
     * 0 cancel, 1 apply, 2 transaction types, 3 non-transaction types, anything else clear.
     */
    public final int kind;
    public final TransactionFilterDialog dialog;

    public FilterClickListener(TransactionFilterDialog transactionFilterDialog, int kind) {
        this.kind = kind;
        this.dialog = transactionFilterDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TransactionFilterDialog transactionFilterDialog = this.dialog;
                int defaultMode = TransactionFilterDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(transactionFilterDialog, "this$0");
                // Both configs are cleared whatever the mode, but the model's dates and the saved
                // criteria are left as they were.
                transactionFilterDialog.trsFilterConfig = null;
                transactionFilterDialog.nonTrsFilterConfig = null;
                FragmentTansactionFilterDialogBinding activityMainBinding = transactionFilterDialog.binding;
                // Throws NullPointerException if the dialog's view binding is gone.
                Intrinsics.checkNotNull(activityMainBinding);
                ((EditText) activityMainBinding.carrierInput).setText(null);
                transactionFilterDialog.dismiss();
                return;
            case 1:
                TransactionFilterDialog transactionFilterDialog2 = this.dialog;
                int defaultMode2 = TransactionFilterDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(transactionFilterDialog2, "this$0");
                transactionFilterDialog2.applyFilters();
                transactionFilterDialog2.dismiss();
                return;
            case 2:
                TransactionFilterDialog transactionFilterDialog3 = this.dialog;
                int defaultMode3 = TransactionFilterDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(transactionFilterDialog3, "this$0");
                // This listener maps the picked title back to a TrsFilterConfig and closes the
                // picker.
                TransactionTypePickerListener transactionTypePickerListener = new TransactionTypePickerListener(transactionFilterDialog3);
                // A copied list is iterated, so later changes to selectedItems do not affect this
                // picker's entries.
                Iterable iterableI0 = CollectionsKt.toList(transactionFilterDialog3.getFilterViewModel().selectedItems);
                // The initial capacity is the list size, or 10 when the source is not a
                // collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableI0, 10));
                Iterator it = iterableI0.iterator();
                while (it.hasNext()) {
                    String title = ((TrsFilterConfig) it.next()).getTitle();
                    // A null title becomes an empty label, keeping one entry per config; two
                    // configs titled null and "Card" give ["", "Card"].
                    if (title == null) {
                        title = "";
                    }
                    arrayList.add(title);
                }
                String string = transactionFilterDialog3.getString(R.string.transaction_filter_form_all_types);
                // The current filterConfig's title, or null when there is none, is passed together
                // with the list and the all-types label.
                TrsFilterConfig trsFilterConfig = transactionFilterDialog3.getFilterViewModel().filterConfig;
                BottomPickerFragment bottomPickerFragment = new BottomPickerFragment(transactionTypePickerListener, arrayList, trsFilterConfig != null ? trsFilterConfig.getTitle() : null, string, 16);
                // Stored so that TransactionTypePickerListener can dismiss this picker after a
                // choice.
                transactionFilterDialog3.formatter = bottomPickerFragment;
                // Shown as a child of the filter dialog under a fixed tag.
                bottomPickerFragment.show(transactionFilterDialog3.getChildFragmentManager(), "BottomPickerDialogFragment");
                return;
            case 3:
                TransactionFilterDialog transactionFilterDialog4 = this.dialog;
                int defaultMode4 = TransactionFilterDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(transactionFilterDialog4, "this$0");
                NonTransactionTypePickerListener nonTransactionTypePickerListener = new NonTransactionTypePickerListener(transactionFilterDialog4);
                // Same as kind 2, but it reads from the other view model and uses locale titles
                // and NonTrsFilterConfig.
                Iterable iterableI02 = CollectionsKt.toList(transactionFilterDialog4.getWelviNiaViewModel().selectedItems);
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableI02, 10));
                Iterator it2 = iterableI02.iterator();
                while (it2.hasNext()) {
                    String titleByLocale = ((NonTrsFilterConfig) it2.next()).getTitleByLocale();
                    arrayList2.add(titleByLocale != null ? titleByLocale : "");
                }
                String string2 = transactionFilterDialog4.getString(R.string.transaction_filter_form_all_types);
                NonTrsFilterConfig nonTrsFilterConfig = transactionFilterDialog4.getWelviNiaViewModel().filterConfig;
                BottomPickerFragment bottomPickerFragment2 = new BottomPickerFragment(nonTransactionTypePickerListener, arrayList2, nonTrsFilterConfig != null ? nonTrsFilterConfig.getTitleByLocale() : null, string2, 16);
                // Overwrites any earlier picker reference; NonTransactionTypePickerListener
                // dismisses this one.
                transactionFilterDialog4.formatter = bottomPickerFragment2;
                bottomPickerFragment2.show(transactionFilterDialog4.getChildFragmentManager(), "BottomPickerDialogFragment");
                return;
            default:
                TransactionFilterDialog transactionFilterDialog5 = this.dialog;
                int defaultMode5 = TransactionFilterDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(transactionFilterDialog5, "this$0");
                // The shared holder keeps one saved criteria per mode, and only the current mode's
                // slot is emptied.
                FilterEvents filterEvents = transactionFilterDialog5.getFilterViewModel().filterHolder;
                if (transactionFilterDialog5.isFinance) {
                    filterEvents.typeEventOne = null;
                } else {
                    filterEvents.typeEventTwo = null;
                }
                FragmentTansactionFilterDialogBinding activityMainBinding2 = transactionFilterDialog5.binding;
                Intrinsics.checkNotNull(activityMainBinding2);
                if (transactionFilterDialog5.isFinance) {
                    // As with the dates below, the other mode's choice survives a clear.
                    transactionFilterDialog5.trsFilterConfig = null;
                } else {
                    transactionFilterDialog5.nonTrsFilterConfig = null;
                }
                FilterDialogViewModel filterViewModel = transactionFilterDialog5.getFilterViewModel();
                if (transactionFilterDialog5.isFinance) {
                    // Finance mode uses dateFrom/dateTo and the other mode uses
                    // paidDateFrom/paidDateTo, matching where DatePickedListener stores them.
                    filterViewModel.dateFrom = null;
                    filterViewModel.dateTo = null;
                } else {
                    filterViewModel.paidDateFrom = null;
                    filterViewModel.paidDateTo = null;
                }
                FragmentTansactionFilterDialogBinding activityMainBinding3 = transactionFilterDialog5.binding;
                // Every input is reset regardless of mode: the carrier text is cleared, both
                // spinners go to position 0, and all four date and price fields are emptied.
                Intrinsics.checkNotNull(activityMainBinding3);
                ((EditText) activityMainBinding3.carrierInput).setText(null);
                ((Spinner) activityMainBinding2.trsTypeSpinner).setSelection(0);
                ((Spinner) activityMainBinding2.nonTrsTypeSpinner).setSelection(0);
                ((TextInputEditText) activityMainBinding2.dateFromInput).setText("");
                ((TextInputEditText) activityMainBinding2.dateToInput).setText("");
                ((TextInputEditText) activityMainBinding2.priceFromInput).setText("");
                ((TextInputEditText) activityMainBinding2.priceToInput).setText("");
                // Applied after the model and the inputs are reset, so the emptied state is what
                // gets applied.
                transactionFilterDialog5.applyFilters();
                transactionFilterDialog5.dismiss();
                return;
        }
    }
}
