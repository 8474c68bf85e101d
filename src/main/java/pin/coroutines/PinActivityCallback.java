package pin.coroutines;

import activity.ActivityTask;

/**
 * Activity task that forwards execution to the owning activity's inject().
 */
public final class PinActivityCallback implements ActivityTask {
   public final PinActivityBase activity;

   public PinActivityCallback(PinActivityBase activity) {
      this.activity = activity;
   }

   @Override
   public final void execute() {
      this.activity.inject();
   }
}
