/*
 * Keeps checkHasWalletBalance's suspended state between resumptions: the fragment reference, the
 * callback, the last result and the label. invokeSuspend stores the delivered result and re-enters
 * SelmeRoFragment.checkHasWalletBalance, passing null as the first argument and this object as the
 * continuation.
 */
package selmero;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.auto.SelmeRoFragment", f = "SelmeRoFragment.kt", l = {233, 237, 239}, m = "checkHasWalletBalance")
public final class CheckWalletBalanceContinuation extends ContinuationImpl {
    public SelmeRoFragment fragmentRef;
    public Function2 callback;
    public Object result;
    public int label;
    public final SelmeRoFragment fragment;

    public CheckWalletBalanceContinuation(SelmeRoFragment fragment, Continuation<? super CheckWalletBalanceContinuation> completion) {
        super((Continuation) completion);
        this.fragment = fragment;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption, while the lower bits keep the step to
        // continue from.
        this.label |= Integer.MIN_VALUE;
        SelmeRoFragment this_ = this.fragment;
        int NO_TRIP_MODE = SelmeRoFragment.NO_TRIP_MODE;
        return this_.checkHasWalletBalance(null, this);
    }
}
