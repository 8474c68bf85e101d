package app.claim;

import app.claim.dialog.ResponseMethodFragment;

import ui.binding2.ClaimFragmentBinding;

/**
 * Opens the response method bottom dialog, passing the current field text. The choice comes back
 * through ResponseMethodSelectedListener.
 */
public final class ResponseMethodClickListener extends bd.m_2 implements ad.l_2 {
    public final ClaimFragment _fragment;

    public ResponseMethodClickListener(ClaimFragment claimFragment) {
        super(1);
        this._fragment = claimFragment;
    }

    @Override
    public final Object invoke(Object view) {
        int stableVersion = ResponseMethodFragment.STABLE_VERSION;
        ClaimFragmentBinding claimFragmentBinding = this._fragment.binding;
        bd.l_2.c(claimFragmentBinding);
        String selectedItem = claimFragmentBinding.requestedFormOfResponseEdit.getText().toString();
        ResponseMethodFragment responseMethodFragment = new ResponseMethodFragment();
        responseMethodFragment.T0(z5.e8_2.b(new pc.e_2<>("SELECTED_ITEM_ARG", selectedItem)));
        ClaimFragment claimFragment = this._fragment;
        ResponseMethodSelectedListener responseMethodSelectedListener = new ResponseMethodSelectedListener(claimFragment);
        // The callback is attached before the dialog is shown.
        responseMethodFragment.onSelect = responseMethodSelectedListener;
        responseMethodFragment.e1(claimFragment.g0(), "ResponseMethodBottomDialogFragment");
        return pc.j_2.a;
    }
}
