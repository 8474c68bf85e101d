/*
 * Component method that LockedAppBaseActivity.inject calls once, passing itself.
 */
package app.ui.lockedapp;

import pl.fenteto.innompa.module.core.ui.locked_app.LockedAppActivity;

public interface LockedAppInjector {
	void openLockedApp(LockedAppActivity activity);
}
