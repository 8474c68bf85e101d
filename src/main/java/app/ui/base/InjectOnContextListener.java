/*
 * Forwards the activity's context-available event to HiltBaseActivity.inject(); the activity
 * registers this listener in its constructor.
 */
package app.ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectOnContextListener implements OnContextAvailableListener {
	public final HiltBaseActivity activity;

	public InjectOnContextListener(HiltBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		this.activity.inject();
	}
}
