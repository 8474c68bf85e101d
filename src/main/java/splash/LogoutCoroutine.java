package splash;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;

@DebugMetadata(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel$logout$1",
   f = "SplashViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LogoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SplashViewModel viewModel;

   public LogoutCoroutine(SplashViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new LogoutCoroutine(viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      viewModel.userManager.logout();
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // invoke builds a fresh instance through create and runs it at once, so no state carries
      // over between invocations.
      return ((LogoutCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
