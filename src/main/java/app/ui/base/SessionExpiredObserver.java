/*
 * LiveData callback for the session state. On a true value, and only when no session dialog is
 * already open, it shows a confirm dialog. It then wires that dialog's listener to
 * DismissDialogAction and records the dialog as the activity's currentDialog.
 */
package app.ui.base;

import app.bottomdialog.BottomDialogFragment;
import app.bottomdialog.PresenterActionAdapter;

import pl.fenteto.innompa.m2go.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionExpiredObserver extends Lambda implements Function1 {
	public final MainActivity2 activity;

	public SessionExpiredObserver(MainActivity2 activity) {
		super(1);
		this.activity = activity;
	}

	public final void invoke(Boolean isExpired) {
		Intrinsics.checkNotNullExpressionValue(isExpired, "isExpired");
		// Repeated true values are ignored while the dialog is up, because currentDialog is still
		// set. False values never close an open dialog.
		if (isExpired.booleanValue() && this.activity.currentDialog == null) {
			BottomDialogFragment dialog = BottomDialogFragment.Companion.newInstance(BottomDialogFragment.Mode.CONFIRM, this.activity.getString(R.string.dialog_sesion_expired_title), this.activity.getString(R.string.dialog_sesion_expired), this.activity.getString(R.string.dialog_ok), (String)null, BottomDialogFragment.Style.IMPORTANT, R.drawable.ic_red_warning, false);
			MainActivity2 owner = this.activity;
			dialog.show(owner.getSupportFragmentManager(), "BottomDialogFragmentTag");
			dialog.listener = new PresenterActionAdapter(new DismissDialogAction(owner));
			owner.currentDialog = dialog;
		}

	}

	@Override
	public Object invoke(Object value) {
		this.invoke((Boolean)value);
		return Unit.INSTANCE;
	}
}
