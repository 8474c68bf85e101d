/*
 * A two-argument suspend block taking a scope and a continuation. When run, it hands a new
 * SyncRailsStopsCoroutine for the same MainViewModel to s0_2.s, together with the view model's
 * applicationScope, and then finishes immediately. create and invoke each build a fresh instance,
 * so runs never share state.
 */
package app.mainui;

import androidx.fragment.app.s0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.events.CoroutineUtils;
import pl.fenteto.innompa.module.core.ui.main.MainViewModel;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.main.MainViewModel$checkObligatoryConsentsAndSyncRailsAndCompanies$2", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ConsentsSyncLaunchBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainViewModel this$0;

    public ConsentsSyncLaunchBlock(MainViewModel mainViewModel, Continuation<? super ConsentsSyncLaunchBlock> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the view model is carried over; the scope argument is not stored.
        return (Continuation<Unit>) (Continuation) new ConsentsSyncLaunchBlock(this.this$0, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ConsentsSyncLaunchBlock) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Throws if resumed with a failure result.
        CoroutineUtils.throwOnFailure(obj);
        MainViewModel mainViewModel = this.this$0;
        // The CoroutineScope given to invoke is not used here; the view model's applicationScope
        // is passed instead, a new SyncRailsStopsCoroutine is built on every run, and null, 0 and
        // 3 are passed as they stand.
        s0_2.s(mainViewModel.applicationScope, null, 0, new SyncRailsStopsCoroutine(mainViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
