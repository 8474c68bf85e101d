/*
 * Coroutine body for SplashActivity's goToMainActivity. It asks the view model's user manager
 * whether a user is logged in and starts the main activity with MainActivityArgs built from the
 * negation of that flag.
 */
package splash;

import app.base2.ActivityIntentSource;
import app.mainui.MainActivityArgs;

import app.events.w0_2;

import pl.fenteto.innompa.module.core.ui.splash.SplashActivity;

@vc.e_2(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashActivity$goToMainActivity$1",
   f = "SplashActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GoToMainActivityContinuation extends vc.h_2 implements ad.p_2 {
   public final SplashActivity activity;

   public GoToMainActivityContinuation(SplashActivity activity, tc.d_2 completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final tc.d_2<pc.j_2> create(Object value, tc.d_2<?> completion) {
      return (tc.d_2<pc.j_2>) (tc.d_2) new GoToMainActivityContinuation(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each invoke builds a new instance through create and then runs the body once.
      return ((GoToMainActivityContinuation) (Object) create(scope, (tc.d_2) completion)).invokeSuspend(pc.j_2.a);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      w0_2.L(value);
      boolean loggedIn = this.activity.getViewModel().userManager.isLoggedIn();
      // For example, a logged-in user passes false as the second argument, and a logged-out user
      // passes true.
      ActivityIntentSource.ActivityStarter.start(new MainActivityArgs(null, !loggedIn, 5), this.activity);
      return pc.j_2.a;
   }
}
