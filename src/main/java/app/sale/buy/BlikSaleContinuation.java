/*
 * Carries the suspended state of BuyViewModel.blikSale across its suspensions. Besides the view
 * model, label and last result, it keeps the locals that must survive a suspension: a second model
 * reference, the repository and an ApiResponse.
 */
package app.sale.buy;

import app.retrofit.ext.ApiResponse;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;
import sale.repository.BuyRepository;
import app.coroutine.context.Continuation;
import vc.ContinuationImpl;
import vc.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel", f = "BuyViewModel.kt", l = {399, 422}, m = "blikSale")
public final class BlikSaleContinuation extends ContinuationImpl {
    public final BuyViewModel model;
    public BuyViewModel model2;
    public int label;
    public Object result;
    public BuyRepository sessionParams;
    public ApiResponse paymentRequest;

    public BlikSaleContinuation(BuyViewModel buyViewModel, Continuation<? super BlikSaleContinuation> continuation) {
        super((Continuation) continuation);
        this.model = buyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells blikSale that this is a resumption of an existing call rather than a
        // new one.
        this.label |= Integer.MIN_VALUE;
        // On resumption the call continues from the label and fields saved here, so the other
        // parameters are passed as null.
        return BuyViewModel.blikSale(this.model, null, null, null, this);
    }
}
