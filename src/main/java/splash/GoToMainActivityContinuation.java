package splash;

import app.base2.ActivityIntentSource;
import app.mainui.MainActivityArgs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pl.fenteto.innompa.module.core.ui.splash.SplashActivity;

@DebugMetadata(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashActivity$goToMainActivity$1",
   f = "SplashActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GoToMainActivityContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SplashActivity activity;

   public GoToMainActivityContinuation(SplashActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each create call builds a new instance bound to the same activity.
      return (Continuation<Unit>) (Continuation) new GoToMainActivityContinuation(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((GoToMainActivityContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      ResultKt.throwOnFailure(value);
      // Login state is read when the block runs, not when it is created. A logged-out user gives
      // true as the second MainActivityArgs argument.
      boolean loggedIn = this.activity.getViewModel().userManager.isLoggedIn();
      ActivityIntentSource.ActivityStarter.start(new MainActivityArgs(null, !loggedIn, 5), this.activity);
      return Unit.INSTANCE;
   }
}
