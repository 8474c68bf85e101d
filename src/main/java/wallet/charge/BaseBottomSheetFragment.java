package wallet.charge;

import app.ui.base.HiltBaseBottomSheet;

/**
 * Hilt base of WalletChargeFragment2: the context wrapping and the one injection on attach of the
 * app's other bottom sheets, handing the sheet to the fragment component's WalletFragmentCallback.
 */
public abstract class BaseBottomSheetFragment extends HiltBaseBottomSheet {

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WalletFragmentCallback) generatedComponent()).onAttachFragment((WalletChargeFragment2) this);
        }
    }
}
