/*
 * Sets the splash UI state after a synchronisation error. It logs a fixed message, then uses the
 * error's cause and the login status to set uiState either to an Error or to Success with
 * StartupStep.MAIN.
 */
package splash;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.NoSuchElementException;

import app.model2.ErrorName;
import app.model2.UiState;

import app.events.w0_2;

import nd.l1_2;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;

import profile.model.StartupStep;

@vc.e_2(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel$syncErrorHandler$1$1",
   f = "SplashViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SyncErrorHandlerCoroutine extends vc.h_2 implements ad.p_2 {
   public final SplashViewModel viewModel;
   public final Throwable error;

   public SyncErrorHandlerCoroutine(SplashViewModel viewModel, Throwable error, tc.d_2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.error = error;
   }

   @Override
   public final tc.d_2<pc.j_2> create(Object value, tc.d_2<?> completion) {
      return (tc.d_2<pc.j_2>) (tc.d_2) new SyncErrorHandlerCoroutine(viewModel, error, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      w0_2.L(result);
      // Read before logging and branching, but consulted only when the cause is none of the four
      // listed exception types.
      boolean userFullyLoggedIn = viewModel.userManager.isLoggedIn();
      viewModel.getLogRepository().logError("Error synchronization on SplashViewModel", null);
      // The branches test the cause, but each Error state wraps the outer error; a null cause
      // matches no instanceof check and falls through to the login check.
      Throwable cause = error.getCause();
      l1_2 uiState;
      ErrorName errorName;
      if (cause instanceof ConnectException) {
         uiState = viewModel.uiState;
         errorName = new ErrorName(error, null, false, 6);
         uiState.setValue(new UiState.Error(errorName));
      } else if (cause instanceof SocketException) {
         uiState = viewModel.uiState;
         errorName = new ErrorName(error, null, false, 6);
         uiState.setValue(new UiState.Error(errorName));
      } else if (cause instanceof UnknownHostException) {
         uiState = viewModel.uiState;
         errorName = new ErrorName(error, null, false, 6);
         uiState.setValue(new UiState.Error(errorName));
      } else if (cause instanceof NoSuchElementException) {
         uiState = viewModel.uiState;
         uiState.setValue(new UiState.Success<>(StartupStep.MAIN));
      } else if (userFullyLoggedIn) {
         uiState = viewModel.uiState;
         errorName = new ErrorName(error, null, false, 6);
         uiState.setValue(new UiState.Error(errorName));
      } else {
         uiState = viewModel.uiState;
         uiState.setValue(new UiState.Success<>(StartupStep.MAIN));

      }

      return pc.j_2.a;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SyncErrorHandlerCoroutine) (Object) create(scope, (tc.d_2) completion)).invokeSuspend(pc.j_2.a);
   }
}
