package wallet.charge;

import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the suspension state of onStatusSuccessV2 between resumptions, together with the view
 * model it runs on.
 */
@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel", f = "WalletChargeViewModel.kt", l = {300}, m = "onStatusSuccessV2")
public final class OnStatusSuccessV2Continuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final WalletChargeViewModel this$0;
    public WalletChargeViewModel viewModel;

    public OnStatusSuccessV2Continuation(WalletChargeViewModel walletChargeViewModel, Continuation<? super OnStatusSuccessV2Continuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = walletChargeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before this same object is passed back into
        // onStatusSuccessV2 on resume.
        this.label |= Integer.MIN_VALUE;
        return WalletChargeViewModel.onStatusSuccessV2(this.this$0, this);
    }
}
