/*
 * Responds to the invoice-type radio group by switching which of two forms is shown. Choosing the
 * individual option refreshes the personal confirm button, hides invoiceForm and shows
 * personalInvoiceForm. Choosing the company option refreshes the company confirm button and swaps
 * the two forms the other way. Any other checked id changes nothing.
 */
package invoice.tasks;

import android.view.View;
import android.widget.RadioGroup;

import app.ui2.InvoiceFormBinding;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.GenerateInvoiceFragment;

import ui.binding2.FragmentPlannerDatePickerBinding;

public final class InvoiceTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final GenerateInvoiceFragment fragment;
    /**
     * The binding holds both forms, and its form fields are cast to InvoiceFormBinding to reach
     * their root views.
     */
    public final FragmentPlannerDatePickerBinding binding;

    public InvoiceTypeChangeListener(GenerateInvoiceFragment generateInvoiceFragment, FragmentPlannerDatePickerBinding fragmentPlannerDatePickerBinding) {
        this.fragment = generateInvoiceFragment;
        this.binding = fragmentPlannerDatePickerBinding;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        GenerateInvoiceFragment generateInvoiceFragment = this.fragment;
        FragmentPlannerDatePickerBinding fragmentPlannerDatePickerBinding = this.binding;
        int stable = GenerateInvoiceFragment.$stable;
        // Both captured references are null-checked before any view is touched; either one being
        // null throws.
        Intrinsics.checkNotNullParameter(generateInvoiceFragment, "this$0");
        Intrinsics.checkNotNullParameter(fragmentPlannerDatePickerBinding, "$this_with");
        if (checkedId == R.id.invoice_rb_individual) {
            generateInvoiceFragment.updatePersonalConfirmButton();
            View rootLayout = ((InvoiceFormBinding) fragmentPlannerDatePickerBinding.invoiceForm).getRootLayout();
            Intrinsics.checkNotNullExpressionValue(rootLayout, "invoiceForm.root");
            // 8 is View.GONE, so the hidden form takes no layout space; the 0 used below is
            // View.VISIBLE.
            rootLayout.setVisibility(8);
            View rootLayout2 = ((InvoiceFormBinding) fragmentPlannerDatePickerBinding.personalInvoiceForm).getRootLayout();
            Intrinsics.checkNotNullExpressionValue(rootLayout2, "personalInvoiceForm.root");
            rootLayout2.setVisibility(0);
        } else if (checkedId == R.id.invoice_rb_company) {
            // Mirrors the individual case: the company button is refreshed, personalInvoiceForm is
            // hidden and invoiceForm is shown.
            generateInvoiceFragment.updateCompanyConfirmButton();
            View rootLayout3 = ((InvoiceFormBinding) fragmentPlannerDatePickerBinding.personalInvoiceForm).getRootLayout();
            Intrinsics.checkNotNullExpressionValue(rootLayout3, "personalInvoiceForm.root");
            rootLayout3.setVisibility(8);
            View rootLayout4 = ((InvoiceFormBinding) fragmentPlannerDatePickerBinding.invoiceForm).getRootLayout();
            Intrinsics.checkNotNullExpressionValue(rootLayout4, "invoiceForm.root");
            rootLayout4.setVisibility(0);
        }
    }
}
