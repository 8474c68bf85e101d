/*
 * Click handler that opens the response-method bottom sheet. It passes the current text of the
 * requested-form-of-response field as SELECTED_ITEM_ARG, sets a ResponseMethodSelectedListener for
 * the same fragment as the dialog's onSelect callback, and shows the dialog on the fragment's
 * parent fragment manager.
 */
package app.claim;

import app.claim.dialog.ResponseMethodFragment;

import ui.binding2.ClaimFragmentBinding;

public final class ResponseMethodClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ClaimFragment _fragment;

    public ResponseMethodClickListener(ClaimFragment claimFragment) {
        super(1);
        this._fragment = claimFragment;
    }

    @Override
    public final Object invoke(Object view) {
        int stableVersion = ResponseMethodFragment.STABLE_VERSION;
        ClaimFragmentBinding claimFragmentBinding = this._fragment.binding;
        // Throws when binding is null, so the dialog opens only while the fragment holds a
        // binding.
        kotlin.jvm.internal.Intrinsics.checkNotNull(claimFragmentBinding);
        String selectedItem = claimFragmentBinding.requestedFormOfResponseEdit.getText().toString();
        ResponseMethodFragment responseMethodFragment = new ResponseMethodFragment();
        // An empty field is passed as "" under the same key.
        responseMethodFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("SELECTED_ITEM_ARG", selectedItem)));
        ClaimFragment claimFragment = this._fragment;
        ResponseMethodSelectedListener responseMethodSelectedListener = new ResponseMethodSelectedListener(claimFragment);
        responseMethodFragment.onSelect = responseMethodSelectedListener;
        // The tag is what the fragment manager stores this dialog under.
        responseMethodFragment.show(claimFragment.getParentFragmentManager(), "ResponseMethodBottomDialogFragment");
        return kotlin.Unit.INSTANCE;
    }
}
