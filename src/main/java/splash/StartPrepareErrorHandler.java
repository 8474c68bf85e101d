package splash;

import app.model2.ErrorName;
import app.model2.UiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;

@DebugMetadata(
        c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel$startPrepareConfiguration$2",
        f = "SplashViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class StartPrepareErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final SplashViewModel viewModel;

    public StartPrepareErrorHandler(SplashViewModel viewModel, Continuation completion) {
        super(3, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        MutableStateFlow uiState = this.viewModel.uiState;
        // invokeSuspend returns normally after setting the state, unlike the doPreparation
        // handler, which rethrows.
        uiState.setValue(new UiState.Error(new ErrorName(error, null, false, 6)));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object completion) {
        // A fresh handler per call carries its own error.
        StartPrepareErrorHandler handler = new StartPrepareErrorHandler(this.viewModel, (Continuation) completion);
        handler.error = (Throwable) error;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
