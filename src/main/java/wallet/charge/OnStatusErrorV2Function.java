/*
 * Wraps WalletChargeViewModel.onStatusErrorV2 as a one-argument function. invoke casts its
 * argument to a V2 sale status and passes it, with the receiver view model, to the static
 * onStatusErrorV2. It then returns pc.j_2.a.
 */
package wallet.charge;

import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;

import statuschecker.StatusTransactionCheckerV2;

public final class OnStatusErrorV2Function extends bd.j_2 implements ad.l_2 {
    public OnStatusErrorV2Function(WalletChargeViewModel walletChargeViewModel) {
        super(1, walletChargeViewModel, WalletChargeViewModel.class, "onStatusErrorV2", "onStatusErrorV2(Lpl/fenteto/spo/mob/quamedex/ui/pep_pay_form/status_checker/StatusTransactionCheckerV2$SaleStatus;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        StatusTransactionCheckerV2.SaleStatus p02 = (StatusTransactionCheckerV2.SaleStatus) p0;
        bd.l_2.f(p02, "p0");
        WalletChargeViewModel.onStatusErrorV2((WalletChargeViewModel) this.receiver, p02);
        return pc.j_2.a;
    }
}
