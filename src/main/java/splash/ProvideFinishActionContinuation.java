/*
 * Resume object for SplashViewModel.provideFinishAction: invokeSuspend stores the incoming result,
 * sets the top bit of stateBits and calls provideFinishAction with itself, so the method receives
 * this saved state.
 */
package splash;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;

@vc.e_2(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel",
   f = "SplashViewModel.kt",
   l = {202},
   m = "provideFinishAction"
)
public final class ProvideFinishActionContinuation extends vc.c_2 {
   public Object result;
   public int stateBits;
   public final SplashViewModel viewModel;

   public ProvideFinishActionContinuation(SplashViewModel viewModel, tc.d_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.viewModel.provideFinishAction(this);
   }
}
