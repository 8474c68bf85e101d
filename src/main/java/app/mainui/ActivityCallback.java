/*
 * Runs the activity's dependency injection as soon as a context is available, by calling inject on
 * the MainActivityBase it was built with.
 */
package app.mainui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityCallback implements OnContextAvailableListener {
  public final MainActivityBase $this_apply;

  public ActivityCallback(MainActivityBase $this_apply) {
    this.$this_apply = $this_apply;
  }

  @Override
  public final void onContextAvailable(Context context) {
    this.$this_apply.inject();
  }
}
