package app.claim;

import android.os.Bundle;
import android.view.View;

import app.claim.payment.FormOfPaymentFragment;

import bd.l_2;
import bd.m_2;

import pc.e_2;
import pc.j_2;

import ui.binding2.ClaimFragmentBinding;

import z5.e8_2;

/**
 * Opens the payment form picker with the current text of the response method field preselected.
 * Confirming there runs BankSelectionHandler.
 */
public final class OpenResponseMethodHandler extends m_2 implements ad.l_2 {
  public final ClaimFragment this$0;

  public OpenResponseMethodHandler(ClaimFragment claimFragment) {
    super(1);
    this.this$0 = claimFragment;
  }

  @Override
  public final Object invoke(Object view) {
    l_2.f(((View) view), "it");
    ClaimFragmentBinding binding = this.this$0.binding;
    l_2.c(binding);
    String selectedItem = binding.responseMethodInput.getText().toString();
    l_2.f(selectedItem, "selectedItem");
    FormOfPaymentFragment formOfPaymentFragment = new FormOfPaymentFragment();
    // The picker reads the preselection from the SELECTED_ITEM_ARG argument.
    Bundle arguments = e8_2.b(new e_2<>("SELECTED_ITEM_ARG", selectedItem));
    formOfPaymentFragment.T0(arguments);
    formOfPaymentFragment.onConfirm = new BankSelectionHandler(this.this$0);
    formOfPaymentFragment.e1(this.this$0.g0(), "ResponseMethodBottomDialogFragment");
    return j_2.a;
  }
}
