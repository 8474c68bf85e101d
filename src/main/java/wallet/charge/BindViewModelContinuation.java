package wallet.charge;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeFragment$bindViewModel$3$2", f = "WalletChargeFragment.kt", l = {}, m = "invokeSuspend")
public final class BindViewModelContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object value;
    public final WalletChargeFragment fragment;

    public BindViewModelContinuation(WalletChargeFragment walletChargeFragment, Continuation<? super BindViewModelContinuation> continuation) {
        super(3, (Continuation) continuation);
        this.fragment = walletChargeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Boolean) obj).booleanValue();
        Continuation $completion = (Continuation) obj3;
        BindViewModelContinuation onActivityCreated = new BindViewModelContinuation(this.fragment, $completion);
        onActivityCreated.value = obj2;
        return onActivityCreated.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object amount = this.value;
        WalletChargeFragment walletChargeFragment = this.fragment;
        int ZERO = WalletChargeFragment.ZERO;
        // Any value that is not an Integer, including null, clears selectedAmount to null.
        walletChargeFragment.getViewModel().selectedAmount = amount instanceof Integer ? (Integer) amount : null;
        this.fragment.showResultSheet(true);
        return Unit.INSTANCE;
    }
}
