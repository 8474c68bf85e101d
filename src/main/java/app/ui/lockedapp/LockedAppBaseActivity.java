/*
 * Activity base that injects itself once when its context first becomes available: the constructor
 * registers LockedAppCallback, and the navigated flag stops any repeat injection.
 */
package app.ui.lockedapp;

import app.ui.base.MainActivity2;
import pl.fenteto.innompa.module.core.ui.locked_app.LockedAppActivity;

public abstract class LockedAppBaseActivity extends MainActivity2 {
	public boolean navigated = false;

	public LockedAppBaseActivity() {
		addOnContextAvailableListener(new LockedAppCallback(this));
	}

	@Override
	public final void inject() {
		if (!this.navigated) {
			this.navigated = true;
			((LockedAppInjector) generatedComponent()).openLockedApp((LockedAppActivity) this);
		}
	}
}
