/*
 * Lets a Kotlin no-argument lambda act as a PresenterAction; execute invokes it and drops the Unit
 * result.
 */
package app.bottomdialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresenterActionAdapter implements PresenterAction {
	public final Function0<Unit> action;

	public PresenterActionAdapter(Function0<Unit> function0) {
		this.action = function0;
	}

	@Override
	public final void execute() {
		this.action.invoke();
	}
}
