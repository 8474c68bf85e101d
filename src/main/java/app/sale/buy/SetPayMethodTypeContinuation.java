/*
 * Keeps the suspended state of BuyFragment.setPayMethodType between resumptions. This includes a
 * SwipeButton local that must outlive a suspension.
 */
package app.sale.buy;

import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton;
import app.coroutine.context.Continuation;
import vc.ContinuationImpl;
import vc.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyFragment", f = "BuyFragment.kt", l = {1254, 1257}, m = "setPayMethodType")
public final class SetPayMethodTypeContinuation extends ContinuationImpl {
    public final BuyFragment fragment;
    public int label;
    public Object result;
    public SwipeButton swipeButton;

    public SetPayMethodTypeContinuation(BuyFragment buyFragment, Continuation<? super SetPayMethodTypeContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = buyFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null argument is not read on resumption; the method continues from the label and
        // fields saved here.
        return BuyFragment.setPayMethodType(this.fragment, null, this);
    }
}
