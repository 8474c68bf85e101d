/*
 * Holds the suspended state of MainActivity.showOnboardingFragment between resumptions.
 * invokeSuspend stores the resumed result, marks the label and calls the function again, passing
 * this object as its continuation.
 */
package app.mainui;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

@vc.e_2(c = "pl.fenteto.innompa.module.core.ui.main.MainActivity", f = "MainActivity.kt", l = 455, m = "showOnboardingFragment")
public final class ShowOnboardingContinuation extends vc.c_2 {
  public MainActivity L$0;

  public Object result;

  /**
   * Tracks where showOnboardingFragment resumes; invokeSuspend sets its sign bit on each resume.
   */
  public int label;

  public final MainActivity this$0;

  public ShowOnboardingContinuation(MainActivity $receiver, tc.d_2<? super ShowOnboardingContinuation> $completion) {
    super((tc.d_2) $completion);
    this.this$0 = $receiver;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Setting the top bit, Integer.MIN_VALUE, marks the next call as a resumption of this same
    // continuation rather than a fresh call.
    this.label |= Integer.MIN_VALUE;
    // Always resumes with false as the second argument, whatever the first call passed.
    return MainActivity.showOnboardingFragment(this.this$0, false, this);
  }
}
