/*
 * Holds the suspended state of SplashViewModel.checkIfUpdateNeed. On resume it stores the result,
 * sets the top bit of stateBits and calls checkIfUpdateNeed again with itself and null, so that
 * method can read the values kept in these fields.
 */
package splash;

import java.util.Iterator;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;

@vc.e_2(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel",
   f = "SplashViewModel.kt",
   l = {483, 501, 505, 510, 513},
   m = "checkIfUpdateNeed"
)
public final class CheckUpdateContinuation extends vc.c_2 {
   public ad.l_2 updateCheck;
   public Object L$1;
   public Iterator L$2;
   public int I$0;
   public int I$1;
   public int I$2;
   public Object result;
   public int stateBits;
   public final SplashViewModel viewModel;

   public CheckUpdateContinuation(SplashViewModel viewModel, tc.d_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      stateBits |= Integer.MIN_VALUE;
      return this.viewModel.checkIfUpdateNeed(this, null);
   }
}
