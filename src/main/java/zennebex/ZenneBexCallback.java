package zennebex;

import activity.ActivityTask;

/**
 * Activity task that forwards execution to the owning activity's inject().
 */
public final class ZenneBexCallback implements ActivityTask {
   public final ZenneBexActivityBase activity;

   public ZenneBexCallback(ZenneBexActivityBase activity) {
      this.activity = activity;
   }

   @Override
   public final void execute() {
      this.activity.inject();
   }
}
