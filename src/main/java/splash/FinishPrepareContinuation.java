package splash;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;

import profile.model.StartupStep;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel",
   f = "SplashViewModel.kt",
   l = {393, 395},
   m = "finishPrepareConfiguration"
)
public final class FinishPrepareContinuation extends ContinuationImpl {
   public SplashViewModel L$0;
   public StartupStep step;
   public Object result;
   public int stateBits;
   public final SplashViewModel viewModel;

   public FinishPrepareContinuation(SplashViewModel viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sign bit ORed in, lower bits kept; for example 2 becomes -2147483646.
      this.stateBits |= Integer.MIN_VALUE;
      return SplashViewModel.finishPrepareConfiguration(this.viewModel, null, this);
   }
}
