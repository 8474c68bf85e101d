/*
 * Carries the suspended state of MainViewModel.loadNearestStops. label marks the resume point, D$0
 * and D$1 keep two double values, and L$0 and savedViewModel keep object references across
 * suspensions.
 */
package app.mainui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import pl.fenteto.innompa.module.core.ui.main.MainViewModel;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.main.MainViewModel", f = "MainViewModel.kt", l = {468}, m = "getNearestTsdStops")
public final class NearestTsdStopsContinuation extends ContinuationImpl {
    public double D$0;
    public double D$1;
    public final MainViewModel this$0;
    public Object L$0;
    public int label;
    public MainViewModel savedViewModel;

    public NearestTsdStopsContinuation(MainViewModel mainViewModel, Continuation<? super NearestTsdStopsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = mainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Sets the sign bit on label to mark this call as a resumption, then re-enters
        // loadNearestStops with 0.0 for both doubles and this object.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.loadNearestStops(this.this$0, 0.0d, 0.0d, this);
    }
}
