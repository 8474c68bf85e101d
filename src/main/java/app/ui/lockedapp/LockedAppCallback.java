/*
 * Listener registered by LockedAppBaseActivity's constructor; when the context becomes available
 * it calls the owner's inject, which runs only once.
 */
package app.ui.lockedapp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LockedAppCallback implements OnContextAvailableListener {
	public final LockedAppBaseActivity owner;

	public LockedAppCallback(LockedAppBaseActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onContextAvailable(Context context) {
		owner.inject();
	}
}
