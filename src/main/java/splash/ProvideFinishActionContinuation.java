package splash;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel",
   f = "SplashViewModel.kt",
   l = {202},
   m = "provideFinishAction"
)
public final class ProvideFinishActionContinuation extends ContinuationImpl {
   public Object result;
   public int stateBits;
   public final SplashViewModel viewModel;

   public ProvideFinishActionContinuation(SplashViewModel viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sign bit ORed in, lower bits kept unchanged.
      this.stateBits |= Integer.MIN_VALUE;
      return this.viewModel.provideFinishAction(this);
   }
}
