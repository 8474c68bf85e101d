package app.mainui;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.main.MainActivity", f = "MainActivity.kt", l = 455, m = "showOnboardingFragment")
public final class ShowOnboardingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public MainActivity L$0;

  public Object result;

  public int label;

  public final MainActivity this$0;

  public ShowOnboardingContinuation(MainActivity $receiver, kotlin.coroutines.Continuation<? super ShowOnboardingContinuation> $completion) {
    super((kotlin.coroutines.Continuation) $completion);
    this.this$0 = $receiver;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Setting the high bit of label marks this continuation as resumed, so showOnboardingFragment
    // continues from its saved state instead of starting over.
    this.label |= Integer.MIN_VALUE;
    return MainActivity.showOnboardingFragment(this.this$0, false, this);
  }
}
