package app.ui.mydata;

import android.view.View;

import androidx.fragment.app.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.FragmentScopes;

/**
 * Variant 0 closes the sheet; every other variant starts the invoice data identification flow.
 */
public final class InvoiceClickListener implements View.OnClickListener {
   public final int variant;
   public final EditInvoiceDataFragment fragment;

   /**
    * The constructor takes the fragment first, then the variant.
    */
   public InvoiceClickListener(EditInvoiceDataFragment fragment, int i) {
      this.variant = i;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.variant) {
         case 0:
            EditInvoiceDataFragment fragment = this.fragment;
            int i = EditInvoiceDataFragment.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.dismiss();
            return;
         default:
            EditInvoiceDataFragment fragment2 = this.fragment;
            int i2 = EditInvoiceDataFragment.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            // Scoped to the view lifecycle owner. getViewLifecycleOwner throws when no view
            // exists.
            CoroutineLauncher.launch(FragmentScopes.scopeOf(fragment2.getViewLifecycleOwner()), null, 0, new InvoiceDataIdentificationFlow(fragment2, null), 3);
            return;
      }
   }
}
