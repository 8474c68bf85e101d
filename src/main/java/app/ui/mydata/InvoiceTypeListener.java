/*
 * Maps the radio group's checked id to an invoice type for
 * EditInvoiceDataFragment.selectInvoiceType. The company button gives 2, and any other id,
 * including -1 when the group is cleared, gives 1. The second argument is always false.
 */
package app.ui.mydata;

import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

public final class InvoiceTypeListener implements RadioGroup.OnCheckedChangeListener {
   public final EditInvoiceDataFragment fragment;

   public InvoiceTypeListener(EditInvoiceDataFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
      EditInvoiceDataFragment fragment = this.fragment;
      int i = EditInvoiceDataFragment.REQUEST_CODE;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.selectInvoiceType(checkedId != R.id.invoice_rb_company ? 1 : 2, false);
   }
}
