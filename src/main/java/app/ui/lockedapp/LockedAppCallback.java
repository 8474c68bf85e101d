package app.ui.lockedapp;

import app.task.ActivityTask;

/**
 * Registered in LockedAppBaseActivity's constructor, so injection follows when the context becomes
 * available.
 */
public final class LockedAppCallback implements ActivityTask {
	public final LockedAppBaseActivity owner;

	public LockedAppCallback(LockedAppBaseActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onContextAvailable() {
		owner.inject();
	}
}
