/*
 * A function reference that calls BuyViewModel.onStatusSuccessV2 on the stored model. Its only
 * argument is a continuation, so the target is a suspend method with no other parameters.
 */
package app.sale.buy;

import ad.Function1;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;
import app.coroutine.context.Continuation;

public final class OnStatusSuccessRef extends bd.j_2 implements Function1 {
    public OnStatusSuccessRef(BuyViewModel buyViewModel) {
        super(1, buyViewModel, BuyViewModel.class, "onStatusSuccessV2", "onStatusSuccessV2(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return BuyViewModel.onStatusSuccessV2((BuyViewModel) this.receiver, continuation);
    }
}
