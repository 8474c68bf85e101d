/*
 * Confirm action for the session-expired dialog. It dismisses the activity's current dialog,
 * passes the activity to the token callbacks' context callback, and then clears currentDialog so a
 * later expiry can open a new one.
 */
package app.ui.base;

import app.ixmenix.ViewCallbacks;
import app.bottomdialog.BottomDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function0 {
	public final MainActivity2 activity;

	public DismissDialogAction(MainActivity2 activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		BottomDialogFragment dialog = this.activity.currentDialog;
		if (dialog != null) {
			dialog.dismiss();
		}

		MainActivity2 owner = this.activity;
		ViewCallbacks callbacks = owner.refreshTokenCallbacks;
		// refreshTokenCallbacks is filled by injection. If it is unset, this throws before
		// currentDialog is cleared.
		if (callbacks == null) {
			Intrinsics.throwUninitializedPropertyAccessException("refreshTokenCallbacks");
			throw null;
		}

		callbacks.contextCallback.invoke(owner);
		this.activity.currentDialog = null;
		return Unit.INSTANCE;
	}
}
