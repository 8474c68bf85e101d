/*
 * Base for PinActivity that, once a context is available, passes the activity to the generated
 * component's showPinScreen at most once per instance.
 */
package pin.coroutines;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.pin.PinActivity;

public abstract class PinActivityBase extends MainActivity2 {
   public boolean navigated = false;

   public PinActivityBase() {
      this.addOnContextAvailableListener(new PinActivityCallback(this));
   }

   @Override
   public final void inject() {
      if (!this.navigated) {
         this.navigated = true;
         ((PinActivityHandler) this.generatedComponent()).showPinScreen((PinActivity) this);
      }

   }
}
