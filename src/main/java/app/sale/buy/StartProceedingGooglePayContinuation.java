/*
 * Holds the suspended state of BuyViewModel.startProceedingGooglePay between its two suspension
 * points. Its fields keep the locals that must survive a pause. invokeSuspend re-enters the
 * function with this object once the awaited call completes.
 */
package app.sale.buy;

import org.json.JSONException;

import app.transactions2.GooglePaymentInfo;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;
import sale.repository.BuyRepository;
import app.coroutine.context.Continuation;
import vc.ContinuationImpl;
import vc.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel", f = "BuyViewModel.kt", l = {318, 347}, m = "startProceedingGooglePay")
public final class StartProceedingGooglePayContinuation extends ContinuationImpl {
    public String productId;
    public int resultState;
    public final BuyViewModel viewModel;
    public BuyViewModel savedViewModel;
    public BuyRepository paymentMethod;
    public GooglePaymentInfo request;
    public String sessionId;
    public rp.a0_2 resultLiveData;
    public int savedInt;
    public Object result;

    public StartProceedingGooglePayContinuation(BuyViewModel buyViewModel, Continuation<? super StartProceedingGooglePayContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = buyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        // The resumed value is stored before re-entry, so it travels inside this object.
        this.result = obj;
        // marks the call as a resumption of the suspended function
        this.resultState |= Integer.MIN_VALUE;
        // Only this object carries state into the call; the other three arguments are passed as
        // null.
        return BuyViewModel.startProceedingGooglePay(this.viewModel, null, null, null, this);
    }
}
