/*
 * Resume object for SplashViewModel.doPreparation: invokeSuspend saves the result, sets the
 * highest bit of stateBits and re-enters the static doPreparation with the view model and itself,
 * so the saved fields travel with the call.
 */
package splash;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;

@vc.e_2(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel",
   f = "SplashViewModel.kt",
   l = {219, 389},
   m = "doPreparation"
)
public final class DoPreparationContinuation extends vc.c_2 {
   public SplashViewModel L$0;
   public Object result;
   public int stateBits;
   public final SplashViewModel viewModel;

   public DoPreparationContinuation(SplashViewModel viewModel, tc.d_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      stateBits |= Integer.MIN_VALUE;
      return SplashViewModel.doPreparation(this.viewModel, this);
   }
}
