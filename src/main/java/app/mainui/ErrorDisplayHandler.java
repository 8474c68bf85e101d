/*
 * Reacts to any Throwable by putting MainActivity into its error state, whatever the error is.
 */
package app.mainui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

public final class ErrorDisplayHandler extends Lambda implements Function1<Throwable, Unit> {
    public final MainActivity activity;

    public ErrorDisplayHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        invoke2(th);
        return Unit.INSTANCE;
    }

    /**
     * The throwable is ignored and showErrorState always receives true, so this handler never
     * clears the error state.
     */
    public final void invoke2(Throwable th) {
        MainActivity.showErrorState(this.activity, true);
    }
}
