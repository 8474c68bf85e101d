/*
 * Error step for the refresh-token flow, shaped as the (FlowCollector, Throwable, Continuation)
 * function that a flow catch operator takes. Each invoke builds a fresh instance bound to the same
 * view model and runs it at once. That instance logs "refreshToken error" with the view model's
 * className through its log repository, emits nothing to the collector and completes with Unit.
 */
package anonymous.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel;
import kotlin.ResultKt;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel$refreshToken$3", f = "AnonymousAccountViewModel.kt", l = {}, m = "invokeSuspend")
public final class RefreshTokenErrorHandler extends SuspendLambda implements Function3<FlowCollector<?>, Throwable, Continuation<? super Unit>, Object> {

    public final AnonymousAccountViewModel viewModel;

    public RefreshTokenErrorHandler(AnonymousAccountViewModel model, Continuation<? super RefreshTokenErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = model;
    }

    @Override
    public Object invoke(FlowCollector<?> flowCollector, Throwable th, Continuation<? super Unit> continuation) {
        // Only the continuation is carried into the new instance; the collector and throwable are
        // not kept.
        return new RefreshTokenErrorHandler(viewModel, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed Result; invoke always passes Unit, so it
        // proceeds to the log call.
        ResultKt.throwOnFailure(obj);
        viewModel.getLogRepository().logError("refreshToken error", viewModel.className);
        return Unit.INSTANCE;
    }
}
