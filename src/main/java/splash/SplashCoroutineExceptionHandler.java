package splash;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;

public final class SplashCoroutineExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final SplashViewModel viewModel;

   public SplashCoroutineExceptionHandler(SplashViewModel viewModel) {
      super(CoroutineExceptionHandler.Key);
      this.viewModel = viewModel;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      // Each exception becomes a new SyncErrorHandlerCoroutine launched in the view model scope;
      // handleException itself never rethrows.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncErrorHandlerCoroutine(viewModel, exception, null));
   }

}
