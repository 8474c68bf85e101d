/*
 * Decides what a click on the financial details sheet does. For any action but 0, it either starts
 * the invoice activity for the current transaction or shows a warning CymeRenFragment saying why
 * it cannot. The choice depends on the transaction's status and invoiceStatus and on the view
 * model's invoiceEnabled flag and invoiceData value. Each non-dismiss path ends with exactly one
 * activity start or one sheet shown under the tag DisabledInvoiceSheet.
 */
package app.transaction.details;

import android.view.View;

import java.util.List;

import app.base2.ActivityIntentSource;
import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;
import app.transactions2.Transaction;
import kotlin.jvm.internal.Intrinsics;
import invoice.tasks.InvoiceActivityArgs;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.FinancialDetailsSheetFragment;
import kotlin.collections.CollectionsKt;

/**
 * Action 0 runs fragment.dismiss(). Every other action handles the invoice request.
 */
public final class FinancialDetailsClickListener implements View.OnClickListener {
    public final FinancialDetailsSheetFragment fragment;
    public final int action;

    public FinancialDetailsClickListener(FinancialDetailsSheetFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                fragment.dismiss();
                return;
            default: {
                ProgressState state = ProgressState.WARNING;
                Transaction transaction = fragment.transaction;
                String message = null;
                long duration;
                int defaults;
                String title;
                CymeRenFragment.CymeRenFactory companion;
                // Intrinsics.areEqual accepts null, so a missing transaction or status counts as
                // not paid, as does any status other than the exact text Paid. This branch passes
                // 4000L as the duration and 952 as the last argument.
                if (!Intrinsics.areEqual(transaction != null ? transaction.status : null, "Paid")) {
                    companion = CymeRenFragment.Companion;
                    title = fragment.requireContext().getString(R.string.invoice_disabled_title);
                    message = fragment.getString(R.string.invoice_not_paid_message);
                    duration = 4000L;
                    defaults = 952;
                } else {
                    Transaction current = fragment.transaction;
                    int transactionId = -1;
                    boolean disabled = false;
                    Integer invoiceStatus;
                    boolean invoiceDisabled;
                    // An invoiceStatus of -1 marks the invoice as disabled; a null transaction or
                    // a null invoiceStatus does not.
                    if (current != null && (invoiceStatus = current.invoiceStatus) != null && invoiceStatus.intValue() == -1) {
                        invoiceDisabled = true;
                    } else {
                        invoiceDisabled = false;
                    }
                    // Parsed as (!invoiceDisabled && invoiceEnabled) || invoiceData != null, so
                    // held invoice data opens the activity even when invoiceStatus is -1. Example:
                    // status Paid, invoiceStatus -1 and invoiceData null give false || false, and
                    // control falls through to the warning.
                    if (!invoiceDisabled && fragment.getViewModel().invoiceEnabled || fragment.getViewModel().invoiceData.getValue() != null) {
                        Transaction selected = fragment.transaction;
                        if (selected != null) {
                            Integer id = selected.id;
                            // A missing transaction or id leaves transactionId at -1, and that -1
                            // is still sent as the only element of the id list.
                            if (id != null) {
                                transactionId = id;
                            }
                        }
                        List ids = CollectionsKt.listOf(transactionId);
                        String invoiceData = fragment.getViewModel().invoiceData.getValue();
                        ActivityIntentSource.Companion.start(new InvoiceActivityArgs(ids, invoiceData, 1), fragment.requireActivity());
                        return;
                    }
                    Transaction selected = fragment.transaction;
                    if (selected != null) {
                        Integer status = selected.invoiceStatus;
                        if (status != null && status.intValue() == -1) {
                            disabled = true;
                        }
                    }
                    // Repeats the -1 test from above. When it holds, both the title and the
                    // message explain the disablement; otherwise only the expired title is set and
                    // message stays null.
                    if (disabled) {
                        title = fragment.getString(R.string.invoice_disabled_title);
                        message = fragment.getString(R.string.invoice_disabled_message);
                    } else {
                        title = fragment.getString(R.string.invoice_date_expired);
                    }
                    companion = CymeRenFragment.Companion;
                    duration = 0L;
                    defaults = 1016;
                }
                CymeRenFragment.Companion.create(companion, title, message, state, null, null, null, duration, null, defaults).show(fragment.getChildFragmentManager(), "DisabledInvoiceSheet");
                return;
            }
        }
    }
}
