/*
 * Error step for SplashViewModel's startPrepareConfiguration. Instead of rethrowing, it wraps the
 * Throwable in an ErrorName inside UiState.Error and writes that to the view model's uiState.
 */
package splash;

import app.model2.ErrorName;
import app.model2.UiState;

import app.events.w0_2;

import nd.l1_2;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;

@vc.e_2(
        c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel$startPrepareConfiguration$2",
        f = "SplashViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class StartPrepareErrorHandler extends vc.h_2 implements ad.q_2 {
    public Throwable error;
    public final SplashViewModel viewModel;

    public StartPrepareErrorHandler(SplashViewModel viewModel, tc.d_2 completion) {
        super(3, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w0_2.L(result);
        Throwable error = this.error;
        l1_2 uiState = this.viewModel.uiState;
        uiState.setValue(new UiState.Error(new ErrorName(error, null, false, 6)));
        return pc.j_2.a;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object completion) {
        StartPrepareErrorHandler handler = new StartPrepareErrorHandler(this.viewModel, (tc.d_2) completion);
        handler.error = (Throwable) error;
        return handler.invokeSuspend(pc.j_2.a);
    }
}
