/*
 * Handles a choice from the response-method dialog, which passes a label and a code. It writes the
 * label into the requested-form-of-response field, stores the code as selectedPolicyId and updates
 * the visible inputs with ClaimFragment.updateIlVisibility. The code "EM" makes the e-mail input
 * required and shows the mandatory hint. Any other code keeps the e-mail layout visible but
 * optional, sets an empty error and shows the optional hint. showFieldError(6, true) runs for both
 * branches.
 */
package app.claim;

import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel;

import ui.binding2.ClaimFragmentBinding;

public final class ResponseMethodSelectedListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ClaimFragment _fragment;

    public ResponseMethodSelectedListener(ClaimFragment claimFragment) {
        super(2);
        this._fragment = claimFragment;
    }

    @Override
    public final Object invoke(Object str, Object str2) {
        String responseMethod = (String) str;
        // The second argument is the code compared with "EM" below; null or any other value takes
        // the optional branch.
        String selectedPolicyId = (String) str2;
        ClaimFragmentBinding claimFragmentBinding = this._fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(claimFragmentBinding);
        claimFragmentBinding.requestedFormOfResponseEdit.setText(responseMethod);
        ClaimViewModel viewModel = this._fragment.getViewModel();
        viewModel.selectedPolicyId = selectedPolicyId;
        ClaimFragment.updateIlVisibility(this._fragment, selectedPolicyId, false);
        ClaimFragment claimFragment = this._fragment;
        claimFragment.getViewModel();
        if (kotlin.jvm.internal.Intrinsics.areEqual(selectedPolicyId, "EM")) {
            ClaimFragmentBinding claimFragmentBinding2 = claimFragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(claimFragmentBinding2);
            // Visibility 0 is View.VISIBLE, the same value the other branch sets.
            claimFragmentBinding2.claimIlEMail.setVisibility(0);
            ClaimFragmentBinding claimFragmentBinding3 = claimFragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(claimFragmentBinding3);
            claimFragmentBinding3.emailEdit.setHint(claimFragment.getString(pl.fenteto.innompa.m2go.R.string.claim_e_mail_hint));
            claimFragment.getViewModel().emailInput.required = true;
        } else {
            ClaimFragmentBinding claimFragmentBinding4 = claimFragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(claimFragmentBinding4);
            claimFragmentBinding4.claimIlEMail.setVisibility(0);
            ClaimFragmentBinding claimFragmentBinding5 = claimFragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(claimFragmentBinding5);
            claimFragmentBinding5.claimIlEMail.setError("");
            ClaimFragmentBinding claimFragmentBinding6 = claimFragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(claimFragmentBinding6);
            claimFragmentBinding6.emailEdit.setHint(claimFragment.getString(pl.fenteto.innompa.m2go.R.string.claim_e_mail_hint_not_obligatory));
            // required is updated before showFieldError runs, so that call sees the new setting.
            claimFragment.getViewModel().emailInput.required = false;
        }
        this._fragment.showFieldError(6, true);
        return kotlin.Unit.INSTANCE;
    }
}
