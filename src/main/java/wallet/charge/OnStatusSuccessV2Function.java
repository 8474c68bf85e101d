/*
 * Wraps the view model's onStatusSuccessV2 as a one-argument function whose only argument is the
 * continuation. invoke forwards to the static awaitTransactionDone and returns its result
 * unchanged.
 */
package wallet.charge;

import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;

public final class OnStatusSuccessV2Function extends bd.j_2 implements ad.l_2 {
    public OnStatusSuccessV2Function(WalletChargeViewModel walletChargeViewModel) {
        super(1, walletChargeViewModel, WalletChargeViewModel.class, "onStatusSuccessV2", "onStatusSuccessV2(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        tc.d_2 continuation = (tc.d_2) o;
        return WalletChargeViewModel.awaitTransactionDone((WalletChargeViewModel) this.receiver, continuation);
    }
}
