/*
 * Runs activity injection as soon as a context is available by calling owner.inject; the owner's
 * flag turns repeat calls into no-ops.
 */
package app.freeday;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Callback for component injection.
 */
public final class InjectCallback implements OnContextAvailableListener {
  /**
   * Owner activity.
   */
  public final HiltActivityBase owner;

  public InjectCallback(final HiltActivityBase owner) {
    this.owner = owner;
  }
  @Override
  public final void onContextAvailable(final Context context) {
    owner.inject();
  }
}
