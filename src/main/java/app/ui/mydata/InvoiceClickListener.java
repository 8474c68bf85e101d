/*
 * Click handler for the invoice-data sheet. Variant 0 dismisses EditInvoiceDataFragment; any other
 * variant launches InvoiceDataIdentificationFlow in the lifecycle scope of the fragment's view, so
 * the flow is cancelled along with that view.
 */
package app.ui.mydata;

import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;


public final class InvoiceClickListener implements View.OnClickListener {
   /**
    * 0 means dismiss; any other value means run the identification flow.
    */
   public final int variant;
   public final EditInvoiceDataFragment fragment;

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
            // Needs a live view, because getViewLifecycleOwner throws before onCreateView or after
            // onDestroyView.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment2.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InvoiceDataIdentificationFlow(fragment2, null));
            return;
      }
   }
}
