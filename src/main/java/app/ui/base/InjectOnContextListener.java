package app.ui.base;

import c.b_2;

/**
 * Calls the activity's inject when the callback fires. Repeat calls have no effect.
 */
public final class InjectOnContextListener implements b_2 {
	public final HiltBaseActivity activity;

	public InjectOnContextListener(HiltBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		this.activity.inject();
	}
}
