/*
 * Each Throwable given to q goes into a new SyncErrorHandlerCoroutine for the stored
 * SplashViewModel, which is handed to s0_2.s; the context argument is ignored.
 */
package splash;

import androidx.fragment.app.s0_2;

import eventloop.c0_2;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;

public final class SplashCoroutineExceptionHandler extends tc.a_2 implements c0_2 {
   public final SplashViewModel viewModel;

   public SplashCoroutineExceptionHandler(SplashViewModel viewModel) {
      super(c0_2.a_2.q);
      this.viewModel = viewModel;
   }

   @Override
   public final void q(tc.f_2 context, Throwable exception) {
      s0_2.s(se.a_2.e(viewModel), null, 0, new SyncErrorHandlerCoroutine(viewModel, exception, null), 3);
   }

}
