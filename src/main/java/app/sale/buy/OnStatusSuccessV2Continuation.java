/*
 * Holds the suspended state of BuyViewModel.onStatusSuccessV2. That state is the model, a second
 * model slot kept across the suspension, the step label and the last result.
 */
package app.sale.buy;

import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;
import app.coroutine.context.Continuation;
import vc.ContinuationImpl;
import vc.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel", f = "BuyViewModel.kt", l = 436, m = "onStatusSuccessV2")
public final class OnStatusSuccessV2Continuation extends ContinuationImpl {
    public final BuyViewModel model;
    public BuyViewModel model2;
    public int label;
    public Object result;

    public OnStatusSuccessV2Continuation(BuyViewModel buyViewModel, Continuation<? super OnStatusSuccessV2Continuation> continuation) {
        super((Continuation) continuation);
        this.model = buyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered method that this is a resumption, so it reuses this
        // object and its saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return BuyViewModel.onStatusSuccessV2(this.model, this);
    }
}
