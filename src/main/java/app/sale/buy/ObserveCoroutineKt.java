/*
 * Runs updateTariffSelection for the fragment and its stored (profile, tariff) pair as a
 * two-argument suspend function. invoke builds a fresh copy through create and drives its
 * invokeSuspend, where the label field records whether the single suspension point has been
 * passed.
 */
package app.sale.buy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Applies the (profile, tariff) pair the tariff event carried (see updateTariffSelection).
 */
public final class ObserveCoroutineKt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BuyFragment fragment;
    public final kotlin.Pair pair;
    public int label;

    public ObserveCoroutineKt(BuyFragment fragment, kotlin.Pair pair, Continuation<? super ObserveCoroutineKt> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.pair = pair;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets its own instance, so its label begins at 0; the scope value is not kept.
        return (Continuation<Unit>) (Continuation) new ObserveCoroutineKt(this.fragment, this.pair, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ObserveCoroutineKt) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // The label is set to 1 before the call, so a resume after updateTariffSelection
                // suspends continues in case 1 instead of calling it again.
                this.label = 1;
                if (BuyFragmentJobsKt.updateTariffSelection(this.fragment, this.pair, null, (Continuation) this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, a failure that ended updateTariffSelection is rethrown here;
                // otherwise the coroutine ends with Unit.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
