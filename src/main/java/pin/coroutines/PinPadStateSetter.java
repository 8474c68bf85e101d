/*
 * No-argument callback that moves a PinActivity to state 1 and passes result 2 to its pin pad
 * fragment, then returns Unit.
 */
package pin.coroutines;

import app.pinpad.PinPadFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.module.core.ui.pin.PinActivity;

public final class PinPadStateSetter extends Lambda implements Function0 {
   public final PinActivity activity;

   public PinPadStateSetter(PinActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      PinActivity pinActivity = this.activity;
      // state is written before the pin pad check, so it changes even when pinPadFragment is unset
      // and the call then throws UninitializedPropertyAccessException.
      pinActivity.state = 1;
      PinPadFragment pinPad = pinActivity.pinPadFragment;
      if (pinPad == null) {
         Intrinsics.throwUninitializedPropertyAccessException("pinPadFragment");
         throw null;
      } else {
         pinPad.handleResult(2);
         return Unit.INSTANCE;
      }
   }
}
