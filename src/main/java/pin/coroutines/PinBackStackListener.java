/*
 * Calls the activity's onBackPressed on every back stack change of the FragmentManager it is
 * registered with; both switch branches do the same, so id does not change the outcome.
 */
package pin.coroutines;

import androidx.fragment.app.FragmentManager;

import pl.fenteto.innompa.module.core.ui.pin.PinActivity;

public final class PinBackStackListener implements FragmentManager.OnBackStackChangedListener {
   public final int id;
   public final PinActivity activity;

   public PinBackStackListener(PinActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onBackStackChanged() {
      switch (this.id) {
      case 0:
         this.activity.onBackPressed();
         return;
      default:
         this.activity.onBackPressed();
         return;
      }
   }
}
