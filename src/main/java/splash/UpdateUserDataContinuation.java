package splash;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel",
   f = "SplashViewModel.kt",
   l = {172, 185, 187, 188, 190, 191, 194},
   m = "updateUserData"
)
public final class UpdateUserDataContinuation extends ContinuationImpl {
   public Function1 callback;
   public SplashViewModel L$0;
   public Object result;
   public int stateBits;
   public final SplashViewModel viewModel;

   public UpdateUserDataContinuation(SplashViewModel viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit ORed in, lower bits kept; for example 4 becomes -2147483644.
      stateBits |= Integer.MIN_VALUE;
      return this.viewModel.updateUserData(this, null);
   }
}
