/*
 * Keeps runWalletTimer's suspended state: the fragment, the last result and the label. On
 * resumption, invokeSuspend records the result and re-enters runWalletTimer through
 * SelmeRoFragment.access$runWalletTimer, passing this object back as the continuation.
 */
package selmero;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.auto.SelmeRoFragment", f = "SelmeRoFragment.kt", l = 227, m = "runWalletTimer")
public final class RunWalletTimerContinuation extends ContinuationImpl {
    public SelmeRoFragment fragmentRef;
    public Object result;
    public int label;
    public final SelmeRoFragment fragment;

    public RunWalletTimerContinuation(SelmeRoFragment fragment, Continuation<? super RunWalletTimerContinuation> completion) {
        super((Continuation) completion);
        this.fragment = fragment;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the label with its sign bit so the re-entered call treats this as a resume.
        this.label |= Integer.MIN_VALUE;
        return SelmeRoFragment.access$runWalletTimer(fragment, this);
    }
}
