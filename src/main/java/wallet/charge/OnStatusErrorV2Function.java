package wallet.charge;

import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.status_checker.StatusTransactionCheckerV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error callback for the V2 status checker. It forwards the status to
 * WalletChargeViewModel.onStatusErrorV2.
 */
public final class OnStatusErrorV2Function extends FunctionReferenceImpl implements Function1 {
    public OnStatusErrorV2Function(WalletChargeViewModel walletChargeViewModel) {
        super(1, walletChargeViewModel, WalletChargeViewModel.class, "onStatusErrorV2", "onStatusErrorV2(Lpl/fenteto/spo/mob/quamedex/ui/pep_pay_form/status_checker/StatusTransactionCheckerV2$SaleStatus;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        // Only the status is passed on, and nothing from the view model is returned.
        StatusTransactionCheckerV2.SaleStatus p02 = (StatusTransactionCheckerV2.SaleStatus) p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        WalletChargeViewModel.onStatusErrorV2((WalletChargeViewModel) this.receiver, p02);
        return Unit.INSTANCE;
    }
}
