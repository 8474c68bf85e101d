/*
 * A no-argument callback that passes a new StopInfoSheetUpdate for the captured MainActivity to
 * s0_2.s, using the scope that FragmentScopes.scopeOf returns for that activity.
 */
package app.mainui;

import androidx.fragment.app.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.scopes.FragmentScopes;
import pl.fenteto.innompa.module.core.ui.main.MainActivity;

public final class MainActivityLaunchHandler extends Lambda implements Function0<Unit> {
    public final MainActivity activity;

    public MainActivityLaunchHandler(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        MainActivity mainActivity = this.activity;
        // A fresh StopInfoSheetUpdate is built on every invoke, so repeated calls never share its
        // state.
        s0_2.s(FragmentScopes.scopeOf(mainActivity), null, 0, new StopInfoSheetUpdate(mainActivity, null), 3);
        return Unit.INSTANCE;
    }
}
