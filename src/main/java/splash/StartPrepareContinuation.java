/*
 * Resume object for SplashViewModel.startPrepareConfiguration: invokeSuspend keeps the result,
 * sets the top bit of labelBits and re-enters the static method with the view model and itself.
 */
package splash;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;

@vc.e_2(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel",
   f = "SplashViewModel.kt",
   l = {136, 147, 156},
   m = "startPrepareConfiguration"
)
public final class StartPrepareContinuation extends vc.c_2 {
   public SplashViewModel L$0;
   public Object result;
   public int stateBits;
   public int labelBits;
   public final SplashViewModel viewModel;

   public StartPrepareContinuation(SplashViewModel viewModel, tc.d_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      labelBits |= Integer.MIN_VALUE;
      return SplashViewModel.startPrepareConfiguration(this.viewModel, this);
   }
}
