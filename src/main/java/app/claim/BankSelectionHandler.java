/*
 * Reacts to a confirmed choice in the form-of-payment picker. It writes the chosen name into the
 * response-method field, stores the code on the view model, and turns the bank-account field and
 * its validator rule on or off. OpenResponseMethodHandler installs it as
 * FormOfPaymentFragment.onConfirm, so it runs only after that picker has been shown from a
 * ClaimFragment.
 */
package app.claim;

import android.view.View;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ui.binding2.ClaimFragmentBinding;

public final class BankSelectionHandler extends Lambda implements Function2 {
  public final ClaimFragment this$0;

  public BankSelectionHandler(ClaimFragment claimFragment) {
    super(2);
    this.this$0 = claimFragment;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // Both arguments arrive untyped through Function2 and are cast. Anything other than two
    // Strings fails here with a ClassCastException, before the null checks run.
    String name = (String) first;
    String code = (String) second;
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(code, "code");
    // binding is null once the fragment's view is gone, and checkNotNull then throws instead of
    // updating a detached form.
    ClaimFragmentBinding binding = this.this$0.binding;
    Intrinsics.checkNotNull(binding);
    binding.responseMethodInput.setText(name);
    this.this$0.getViewModel().setSelectedClaimType(code);
    ClaimFragment.updateIlVisibility(this.this$0, code, true);
    // Only this form of payment asks for a bank account number
    if (Intrinsics.areEqual(code, "PB")) {
      ClaimFragmentBinding binding1 = this.this$0.binding;
      Intrinsics.checkNotNull(binding1);
      View bankAccountLayout = binding1.claimIlBankAccount;
      Intrinsics.checkNotNullExpressionValue(bankAccountLayout, "binding.claimIlBankAccount");
      // 0 is View.VISIBLE. The layout and the validator flag change together, so the field on
      // screen always matches whether an account number is required.
      bankAccountLayout.setVisibility(0);
      this.this$0.getViewModel().newClaimValidator.setRequireAccountNumber(true);
    }
    else {
      ClaimFragmentBinding binding2 = this.this$0.binding;
      Intrinsics.checkNotNull(binding2);
      View bankAccountLayout = binding2.claimIlBankAccount;
      Intrinsics.checkNotNullExpressionValue(bankAccountLayout, "binding.claimIlBankAccount");
      // 8 is View.GONE, which also frees the layout space. The account-number requirement is
      // dropped in the same step that hides the field.
      bankAccountLayout.setVisibility(8);
      this.this$0.getViewModel().newClaimValidator.setRequireAccountNumber(false);
    }
    this.this$0.showFieldError(7, true);
    return Unit.INSTANCE;
  }
}
