/*
 * Reports a consent-check failure as a startup step. It is shaped as a flow error handler taking
 * the collector, the throwable and a continuation. Each invoke builds a fresh copy bound to the
 * same MainViewModel and runs it at once. That copy writes StartupStep.CONSENT_ERROR, wrapped in
 * UiState.Success, into the view model's consentState.
 */
package app.mainui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

import app.events.CoroutineUtils;
import app.model2.UiState;
import profile.model.StartupStep;
import pl.fenteto.innompa.module.core.ui.main.MainViewModel;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.main.MainViewModel$checkObligatoryConsentsAndSyncRailsAndCompanies$5", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ConsentErrorCoroutine extends SuspendLambda implements Function3<FlowCollector, Throwable, Continuation<? super Unit>, Object> {
    public final MainViewModel this$0;

    public ConsentErrorCoroutine(MainViewModel mainViewModel, Continuation<? super ConsentErrorCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.this$0 = mainViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(FlowCollector flowCollector, Throwable th, Continuation<? super Unit> continuation) {
        // The collector and the throwable are ignored and only the continuation is passed on, so
        // every error produces the same state.
        return new ConsentErrorCoroutine(this.this$0, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any state is touched.
        CoroutineUtils.throwOnFailure(obj);
        // The error step travels inside UiState.Success rather than a failure variant, so it is
        // carried as the data of a successful state.
        this.this$0.consentState.setValue(new UiState.Success<>(StartupStep.CONSENT_ERROR));
        return Unit.INSTANCE;
    }
}
