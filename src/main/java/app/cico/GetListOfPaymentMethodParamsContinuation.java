/*
 * Keeps the suspended state of CicoViewModel.getListOfPaymentMethodParams: its fields hold that
 * function's locals and the last result while it waits, and invokeSuspend resumes it by calling
 * the function again with this object.
 */
package app.cico;

import java.util.ArrayList;

import app.coroutine.context.Continuation;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoViewModel;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoViewModel", f = "CicoViewModel.kt", l = {156}, m = "getListOfPaymentMethodParams")
public final class GetListOfPaymentMethodParamsContinuation extends ContinuationImpl {
    public String firstParam;
    public String secondParam;
    public String thirdParam;
    public boolean isEnabled;
    public ArrayList params;
    public ArrayList paymentMethods;
    public final CicoViewModel this$0;
    public Object result;
    public int stateFlags;
    public int index;

    public GetListOfPaymentMethodParamsContinuation(CicoViewModel cicoViewModel, Continuation<? super GetListOfPaymentMethodParamsContinuation> continuation) {
        super(continuation);
        this.this$0 = cicoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit in stateFlags marks this call as a resume of this same object
        // rather than a fresh start.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.this$0.getListOfPaymentMethodParams(this);
    }
}
