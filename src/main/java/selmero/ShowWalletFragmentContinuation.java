/*
 * Keeps showWalletFragment's suspended state between resumptions, including the last result, the
 * label and a separate step counter. invokeSuspend saves the result and re-enters through
 * SelmeRoFragment.access$showWalletFragment with this object as the continuation.
 */
package selmero;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.auto.SelmeRoFragment", f = "SelmeRoFragment.kt", l = {160, 161}, m = "showWalletFragment")
public final class ShowWalletFragmentContinuation extends ContinuationImpl {
    public SelmeRoFragment fragmentRef;
    public Object result;
    public int step;
    public final SelmeRoFragment fragment;
    public int label;

    public ShowWalletFragmentContinuation(SelmeRoFragment fragment, Continuation<? super ShowWalletFragmentContinuation> completion) {
        super((Continuation) completion);
        this.fragment = fragment;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting Integer.MIN_VALUE in label marks a resumption, while its lower bits still name
        // the step.
        this.label |= Integer.MIN_VALUE;
        return SelmeRoFragment.access$showWalletFragment(fragment, this);
    }
}
