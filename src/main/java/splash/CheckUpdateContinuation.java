package splash;

import java.util.Iterator;

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
   c = "pl.fenteto.innompa.module.core.ui.splash.SplashViewModel",
   f = "SplashViewModel.kt",
   l = {483, 501, 505, 510, 513},
   m = "checkIfUpdateNeed"
)
public final class CheckUpdateContinuation extends ContinuationImpl {
   public Function1 updateCheck;
   public Object L$1;
   public Iterator L$2;
   public int I$0;
   public int I$1;
   public int I$2;
   public Object result;
   public int stateBits;
   public final SplashViewModel viewModel;

   public CheckUpdateContinuation(SplashViewModel viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORs in the sign bit 0x80000000 and keeps the lower bits; for example 3 becomes
      // -2147483645.
      stateBits |= Integer.MIN_VALUE;
      return this.viewModel.checkIfUpdateNeed(this, null);
   }
}
