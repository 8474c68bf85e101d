/*
 * Resume object for SplashViewModel.updateUserData: invokeSuspend stores the result, sets the top
 * bit of stateBits and calls updateUserData again with itself and null, so the method can pick up
 * the callback and view model kept in these fields.
 */
package splash;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;

@vc.e_2(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel",
   f = "SplashViewModel.kt",
   l = {172, 185, 187, 188, 190, 191, 194},
   m = "updateUserData"
)
public final class UpdateUserDataContinuation extends vc.c_2 {
   public ad.l_2 callback;
   public SplashViewModel L$0;
   public Object result;
   public int stateBits;
   public final SplashViewModel viewModel;

   public UpdateUserDataContinuation(SplashViewModel viewModel, tc.d_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      stateBits |= Integer.MIN_VALUE;
      return this.viewModel.updateUserData(this, null);
   }
}
