/*
 * Forwards the context-available event to PinActivityBase.inject, whose navigated flag makes any
 * later call do nothing.
 */
package pin.coroutines;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class PinActivityCallback implements OnContextAvailableListener {
   public final PinActivityBase activity;

   public PinActivityCallback(PinActivityBase activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.inject();
   }
}
