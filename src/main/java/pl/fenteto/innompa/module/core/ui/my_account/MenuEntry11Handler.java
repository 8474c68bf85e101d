/*
 * A no-argument callback that calls MyAccountActivity.openMenuEntry with the fixed entry number
 * 11, passing the held activity as both the first and the third argument.
 */
package pl.fenteto.innompa.module.core.ui.my_account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MenuEntry11Handler extends Lambda implements Function0 {
    public final MyAccountActivity activity;

    public MenuEntry11Handler(MyAccountActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MyAccountActivity myAccountActivity = this.activity;
        MyAccountActivity.openMenuEntry(myAccountActivity, 11, myAccountActivity);
        return Unit.INSTANCE;
    }
}
