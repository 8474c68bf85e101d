package wallet.charge;

import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Success callback for the V2 status checker. It returns the result of awaitTransactionDone, so
 * the call may suspend.
 */
public final class OnStatusSuccessV2Function extends FunctionReferenceImpl implements Function1 {
    public OnStatusSuccessV2Function(WalletChargeViewModel walletChargeViewModel) {
        super(1, walletChargeViewModel, WalletChargeViewModel.class, "onStatusSuccessV2", "onStatusSuccessV2(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        return WalletChargeViewModel.awaitTransactionDone((WalletChargeViewModel) this.receiver, continuation);
    }
}
