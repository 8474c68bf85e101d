/*
 * Takes an integer and, while the activity is at least RESUMED, puts the activity's start menu
 * fragment into the main_fr_menu container with a replace transaction. It then stores the integer
 * on that fragment. The boxed invoke unwraps the Integer and delegates to the int overload.
 */
package app.mainui;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.startmenu.StartMenuFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.main.MainActivity;

public final class StartMenuPositionHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final MainActivity activity;

    public StartMenuPositionHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        // Unboxing throws NullPointerException if a null Integer is passed.
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The value is stored as walletBalance only while activity.getLifecycle().getCurrentState()
     * is at least RESUMED; calls in
     * any other state drop it.
     */
    public final void invoke(int i) {
        // The resumed check comes before the transaction is begun, so no commit is attempted after
        // onSaveInstanceState, where FragmentManager throws IllegalStateException.
        if (this.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            MainActivity mainActivity = this.activity;
            FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
            StartMenuFragment startMenuFragment = mainActivity.startMenuFragment;
            // startMenuFragment must be set before this runs; an unset field throws
            // UninitializedPropertyAccessException naming startMenuFragment.
            if (startMenuFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startMenuFragment");
                throw null;
            }
            backStackRecord.replace(R.id.main_fr_menu, startMenuFragment, null);
            // commit schedules the replace instead of running it at once, so walletBalance is set
            // on the fragment before the transaction executes.
            backStackRecord.commit();
            StartMenuFragment startMenuFragment2 = this.activity.startMenuFragment;
            if (startMenuFragment2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startMenuFragment");
                throw null;
            }
            startMenuFragment2.walletBalance = i;
        }
    }
}
