/*
 * Coroutine body that logs the user out through SplashViewModel's user manager. invoke makes a
 * fresh instance through create and runs invokeSuspend, which calls logout once and returns
 * without further steps.
 */
package splash;

import app.events.w0_2;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;

@vc.e_2(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel$logout$1",
   f = "SplashViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LogoutCoroutine extends vc.h_2 implements ad.p_2 {
   public final SplashViewModel viewModel;

   public LogoutCoroutine(SplashViewModel viewModel, tc.d_2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final tc.d_2<pc.j_2> create(Object value, tc.d_2<?> completion) {
      // Only the view model reference is copied, and the incoming value is ignored.
      return (tc.d_2<pc.j_2>) (tc.d_2) new LogoutCoroutine(viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      w0_2.L(result);
      viewModel.userManager.logout();
      return pc.j_2.a;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LogoutCoroutine) (Object) create(scope, (tc.d_2) completion)).invokeSuspend(pc.j_2.a);
   }
}
