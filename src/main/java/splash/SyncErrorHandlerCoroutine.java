package splash;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.NoSuchElementException;

import app.model2.ErrorName;
import app.model2.UiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;

import profile.model.StartupStep;

@DebugMetadata(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel$syncErrorHandler$1$1",
   f = "SplashViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SyncErrorHandlerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SplashViewModel viewModel;
   public final Throwable error;

   public SyncErrorHandlerCoroutine(SplashViewModel viewModel, Throwable error, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.error = error;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new SyncErrorHandlerCoroutine(viewModel, error, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Login state is read before the branches, because the fallback depends on it.
      boolean userFullyLoggedIn = viewModel.userManager.isLoggedIn();
      // Every failure is logged with the same message and no throwable attached.
      viewModel.getLogRepository().logError("Error synchronization on SplashViewModel", null);
      Throwable cause = error.getCause();
      MutableStateFlow uiState;
      ErrorName errorName;
      // ConnectException extends SocketException, so the first two branches give the same result
      // in either order.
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

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SyncErrorHandlerCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
