/*
 * Acts on a consumable Boolean. Three conditions must hold: the value is true, the lifecycle state
 * read through s.c is at least RESUMED, and the start menu fragment exists. It then builds a
 * BackStackRecord on the support fragment manager, passes it the main_fr_menu container and the
 * start menu fragment through e, runs g, and calls updateStartMenuState. Otherwise nothing
 * happens.
 */
package app.mainui;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.model2.ConsumableValue;
import app.startmenu.StartMenuFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.main.MainActivity;

public final class StartMenuReplaceHandler extends Lambda implements Function1<ConsumableValue, Unit> {
    public final MainActivity activity;

    public StartMenuReplaceHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ConsumableValue consumableValue) {
        invoke2(consumableValue);
        return Unit.INSTANCE;
    }

    public final void invoke2(ConsumableValue consumableValue) {
        // The conditions are checked left to right, so a false value skips the lifecycle and
        // fragment checks. A null inside the wrapper throws NullPointerException on unboxing, and
        // a non-Boolean value throws ClassCastException.
        if (((Boolean) consumableValue.value).booleanValue() && this.activity.s.c.isAtLeast(Lifecycle.State.RESUMED) && this.activity.startMenuFragment != null) {
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            MainActivity mainActivity = this.activity;
            BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager);
            StartMenuFragment startMenuFragment = mainActivity.startMenuFragment;
            if (startMenuFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startMenuFragment");
                throw null;
            }
            backStackRecord.e(R.id.main_fr_menu, startMenuFragment, null);
            backStackRecord.g();
            // updateStartMenuState runs only after g on the record, and only on the path where all
            // three conditions held.
            this.activity.updateStartMenuState();
        }
    }
}
