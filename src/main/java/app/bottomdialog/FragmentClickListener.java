/*
 * Routes a click in the bottom dialog to one of the fragment's two callbacks, chosen by the action
 * code given at construction.
 */
package app.bottomdialog;

import android.view.View;

/**
 * Click listener for the bottom dialog's actions.
 */
public final class FragmentClickListener implements View.OnClickListener {

	public final int action;
	public final BottomDialogFragment fragment;

	public FragmentClickListener(BottomDialogFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// Action 0 runs taskListener and any other value runs listener. Callbacks are read at
		// click time, so ones set later still apply, and a null one makes the click do nothing.
		switch (action) {
			case 0:
				PresenterTask presenterTask = fragment.taskListener;
				if (presenterTask != null) {
					presenterTask.execute();
				}
				break;
			default:
				PresenterAction presenterAction = fragment.listener;
				if (presenterAction != null) {
					presenterAction.execute();
				}
				break;
		}
	}
}
