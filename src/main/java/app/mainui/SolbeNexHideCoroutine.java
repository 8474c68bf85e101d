/*
 * A suspend block that hides the SolbeNexComponent held in the captured ActivityMainBinding by
 * setting its visibility to 8, which is View.GONE and removes it from layout. create and invoke
 * each make a fresh instance carrying only the binding. The block completes without suspending.
 */
package app.mainui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import pl.fenteto.spo.mob.quamedex.ui.ticket_banner.SolbeNexComponent;
import ui.binding2.ActivityMainBinding;
import kotlin.ResultKt;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.main.MainActivity$configureBottomSheets$5$onStateChanged$1$1$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class SolbeNexHideCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ActivityMainBinding $this_with;

    public SolbeNexHideCoroutine(ActivityMainBinding activityMainBinding, Continuation<? super SolbeNexHideCoroutine> continuation) {
        super(2, (Continuation) continuation);
        // Holds the binding rather than the component, so the component is read from it only when
        // the block runs.
        this.$this_with = activityMainBinding;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is not kept; only the binding is copied into the new instance.
        return (Continuation<Unit>) (Continuation) new SolbeNexHideCoroutine(this.$this_with, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SolbeNexHideCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure the coroutine was resumed with, before any view is touched.
        ResultKt.throwOnFailure(obj);
        ((SolbeNexComponent) this.$this_with.solbeNexComponent).setVisibility(8);
        SolbeNexComponent solbeNexComponent = (SolbeNexComponent) this.$this_with.solbeNexComponent;
        Intrinsics.checkNotNullExpressionValue(solbeNexComponent, "solbeNexComponent");
        solbeNexComponent.setVisibility(8);
        return Unit.INSTANCE;
    }
}
