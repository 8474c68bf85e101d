/*
 * Saved state for the suspending WalletChargeViewModel.onStatusSuccessV2. When resumed,
 * invokeSuspend keeps the incoming result, sets the top bit of label and calls onStatusSuccessV2
 * again with this object, which carries label, result and the view model between suspensions.
 */
package wallet.charge;

import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;

@vc.e_2(c = "pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel", f = "WalletChargeViewModel.kt", l = {300}, m = "onStatusSuccessV2")
public final class OnStatusSuccessV2Continuation extends vc.c_2 {
    public int label;
    public Object result;
    public final WalletChargeViewModel this$0;
    public WalletChargeViewModel viewModel;

    public OnStatusSuccessV2Continuation(WalletChargeViewModel walletChargeViewModel, tc.d_2<? super OnStatusSuccessV2Continuation> continuation) {
        super((tc.d_2) continuation);
        this.this$0 = walletChargeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WalletChargeViewModel.onStatusSuccessV2(this.this$0, this);
    }
}
