/*
 * A no-argument callback that runs MainActivity.initialize on the activity it was created with,
 * each time it is invoked; it holds that activity for its whole lifetime.
 */
package app.mainui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

public final class MainActivityInitAction extends Lambda implements Function0<Unit> {
    public final MainActivity activity;

    public MainActivityInitAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        MainActivity.initialize(this.activity);
        return Unit.INSTANCE;
    }
}
