package app.sale.buy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The no-funds row's click: offers the wallet top-up (see showWalletCharge).
 */
public final class NonTrivialFileNameCheckerStep3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BuyFragment fragment;

    public int label;

    public NonTrivialFileNameCheckerStep3(BuyFragment fragment, Continuation<? super NonTrivialFileNameCheckerStep3> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;

    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NonTrivialFileNameCheckerStep3(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NonTrivialFileNameCheckerStep3) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                this.label = 1;
                if (BuyFragmentJobsKt.showWalletCharge(this.fragment, (Continuation) this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
