/*
 * Carries the suspended state of BuyFragment.bindViewByProductType between resumptions. That state
 * is the fragment, a step label and the last result.
 */
package app.sale.buy;

import app.coroutine.context.Continuation;
import vc.ContinuationImpl;
import vc.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyFragment", f = "BuyFragment.kt", l = 799, m = "bindViewByProductType")
public final class BindViewByProductTypeContinuation extends ContinuationImpl {
    public final BuyFragment fragment;
    public int label;
    public Object result;

    public BindViewByProductTypeContinuation(BuyFragment buyFragment, Continuation<? super BindViewByProductTypeContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = buyFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so the re-entered method reuses this object instead of
        // treating the call as fresh.
        this.label |= Integer.MIN_VALUE;
        return BuyFragment.bindViewByProductType(this.fragment, null, this);
    }
}
