/*
 * Keeps the suspended state of BuyFragment.setTariff. Besides the step label and last result, it
 * holds the fragment, a second fragment slot and a SwipeButton across suspensions.
 */
package app.sale.buy;

import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton;
import app.coroutine.context.Continuation;
import vc.ContinuationImpl;
import vc.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyFragment", f = "BuyFragment.kt", l = {1292, 1293}, m = "setTariff")
public final class SetTariffContinuation extends ContinuationImpl {
    public final BuyFragment fragment;
    public BuyFragment fragment2;
    public int label;
    public SwipeButton swipeButton;
    public Object result;

    public SetTariffContinuation(BuyFragment buyFragment, Continuation<? super SetTariffContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = buyFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are passed as null because the resumed call continues from the saved
        // label and fields instead.
        return BuyFragment.setTariff(this.fragment, null, null, this);
    }
}
