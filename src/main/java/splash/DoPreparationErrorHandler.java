/*
 * Error step for SplashViewModel's doPreparation. It logs the Throwable through the view model's
 * log repository, under a tag built from the view model's class name and fetchConfiguration, and
 * then rethrows it.
 */
package splash;

import app.events.n0_2;
import app.events.w0_2;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;

@vc.e_2(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel$doPreparation$3",
   f = "SplashViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DoPreparationErrorHandler extends vc.h_2 implements ad.q_2 {
   public Throwable error;
   public final SplashViewModel viewModel;

   public DoPreparationErrorHandler(SplashViewModel model, tc.d_2 completion) {
      super(3, completion);
      viewModel = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      w0_2.L(result);
      Throwable error = this.error;
      String tag = n0_2.c(new String(), viewModel.getClass().getName(), "fetchConfiguration");
      viewModel.getLogRepository().logException(tag, error);
      // The logged error is rethrown unchanged
      throw sneakyThrow(error);
   }

   @Override
   public final Object invoke(Object collector, Object error, Object completion) {
      DoPreparationErrorHandler handler = new DoPreparationErrorHandler(viewModel, (tc.d_2) completion);
      handler.error = (Throwable) error;
      return handler.invokeSuspend(pc.j_2.a);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
