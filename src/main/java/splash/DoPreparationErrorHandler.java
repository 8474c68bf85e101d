package splash;

import app.events.ErrorUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;

@DebugMetadata(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel$doPreparation$3",
   f = "SplashViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DoPreparationErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public Throwable error;
   public final SplashViewModel viewModel;

   public DoPreparationErrorHandler(SplashViewModel model, Continuation completion) {
      super(3, completion);
      viewModel = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Throwable error = this.error;
      String tag = ErrorUtils.buildMessage(new String(), viewModel.getClass().getName(), "fetchConfiguration");
      viewModel.getLogRepository().logException(tag, error);
      // The logged error is rethrown unchanged
      throw sneakyThrow(error);
   }

   @Override
   public final Object invoke(Object collector, Object error, Object completion) {
      // Each call gets its own handler, so the error field is never shared between invocations.
      DoPreparationErrorHandler handler = new DoPreparationErrorHandler(viewModel, (Continuation) completion);
      handler.error = (Throwable) error;
      return handler.invokeSuspend(Unit.INSTANCE);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
