package app.claim;

import android.view.View;

import ad.p_2;

import bd.l_2;
import bd.m_2;

import pc.j_2;

import ui.binding2.ClaimFragmentBinding;

/**
 * Callback from the payment form picker with a name and a code. Shows the name and stores the code
 * as the selected claim type.
 */
public final class BankSelectionHandler extends m_2 implements p_2 {
  public final ClaimFragment this$0;

  public BankSelectionHandler(ClaimFragment claimFragment) {
    super(2);
    this.this$0 = claimFragment;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    String name = (String) first;
    String code = (String) second;
    l_2.f(name, "name");
    l_2.f(code, "code");
    ClaimFragmentBinding binding = this.this$0.binding;
    l_2.c(binding);
    binding.responseMethodInput.setText(name);
    this.this$0.getViewModel().setSelectedClaimType(code);
    ClaimFragment.updateIlVisibility(this.this$0, code, true);
    // Only this form of payment asks for a bank account number
    if (l_2.a(code, "PB")) {
      ClaimFragmentBinding binding1 = this.this$0.binding;
      l_2.c(binding1);
      View bankAccountLayout = binding1.claimIlBankAccount;
      l_2.e(bankAccountLayout, "binding.claimIlBankAccount");
      bankAccountLayout.setVisibility(0);
      // Only the "PB" code shows the account number input and requires it. Every other code hides
      // it and drops the requirement.
      this.this$0.getViewModel().newClaimValidator.setRequireAccountNumber(true);
    }
    else {
      ClaimFragmentBinding binding2 = this.this$0.binding;
      l_2.c(binding2);
      View bankAccountLayout = binding2.claimIlBankAccount;
      l_2.e(bankAccountLayout, "binding.claimIlBankAccount");
      bankAccountLayout.setVisibility(8);
      this.this$0.getViewModel().newClaimValidator.setRequireAccountNumber(false);
    }
    // Field 7 is re-evaluated right after the requirement changes.
    this.this$0.showFieldError(7, true);
    return j_2.a;
  }
}
