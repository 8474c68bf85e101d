/*
 * No-argument callback that dismisses the dialog it was built with. MainActivity2 passes it as the
 * timeout action of its error dialog.
 */
package app.ui.base;

import app.bottomdialog.BottomDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissInfoAction extends Lambda implements Function0 {
	public final BottomDialogFragment dialog;

	public DismissInfoAction(BottomDialogFragment dialog) {
		super(0);
		this.dialog = dialog;
	}

	@Override
	public final Object invoke() {
		this.dialog.dismiss();
		return Unit.INSTANCE;
	}
}
