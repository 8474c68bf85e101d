/*
 * Opens the form-of-payment bottom sheet when the response-method control is used, passing the
 * field's current text as the selected item. BankSelectionHandler is attached as the confirm
 * callback and writes the chosen name back into the same field. The next opening therefore starts
 * from the latest choice.
 */
package app.claim;

import android.os.Bundle;
import android.view.View;

import app.claim.payment.FormOfPaymentFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

import ui.binding2.ClaimFragmentBinding;


public final class OpenResponseMethodHandler extends Lambda implements kotlin.jvm.functions.Function1 {
  public final ClaimFragment this$0;

  public OpenResponseMethodHandler(ClaimFragment claimFragment) {
    super(1);
    this.this$0 = claimFragment;
  }

  @Override
  public final Object invoke(Object view) {
    // The clicked view is only checked for null; the selected item comes from the text field.
    Intrinsics.checkNotNullParameter(((View) view), "it");
    ClaimFragmentBinding binding = this.this$0.binding;
    Intrinsics.checkNotNull(binding);
    String selectedItem = binding.responseMethodInput.getText().toString();
    Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
    FormOfPaymentFragment formOfPaymentFragment = new FormOfPaymentFragment();
    Bundle arguments = androidx.core.os.BundleKt.bundleOf(new Pair<>("SELECTED_ITEM_ARG", selectedItem));
    formOfPaymentFragment.setArguments(arguments);
    formOfPaymentFragment.onConfirm = new BankSelectionHandler(this.this$0);
    // Shown on the parent fragment manager, whereas the attachment picker uses the child manager.
    formOfPaymentFragment.show(this.this$0.getParentFragmentManager(), "ResponseMethodBottomDialogFragment");
    return Unit.INSTANCE;
  }
}
