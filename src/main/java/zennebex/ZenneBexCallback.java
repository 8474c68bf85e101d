/*
 * Forwards the context-available event to ZenneBexActivityBase.inject, which opens the screen
 * through the generated component at most once per instance.
 */
package zennebex;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ZenneBexCallback implements OnContextAvailableListener {
   public final ZenneBexActivityBase activity;

   public ZenneBexCallback(ZenneBexActivityBase activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.inject();
   }
}
