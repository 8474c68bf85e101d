/*
 * Resume object for SplashViewModel.finishPrepareConfiguration: invokeSuspend records the result,
 * sets the top bit of stateBits and calls the static method again with the view model, null and
 * itself, so the StartupStep and view model kept here go along.
 */
package splash;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;

import profile.model.StartupStep;

@vc.e_2(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel",
   f = "SplashViewModel.kt",
   l = {393, 395},
   m = "finishPrepareConfiguration"
)
public final class FinishPrepareContinuation extends vc.c_2 {
   public SplashViewModel L$0;
   public StartupStep step;
   public Object result;
   public int stateBits;
   public final SplashViewModel viewModel;

   public FinishPrepareContinuation(SplashViewModel viewModel, tc.d_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.stateBits |= Integer.MIN_VALUE;
      return SplashViewModel.finishPrepareConfiguration(this.viewModel, null, this);
   }
}
