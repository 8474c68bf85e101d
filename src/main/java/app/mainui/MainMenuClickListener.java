/*
 * Handles clicks on main screen controls and picks the action by mode. Modes 0, 1 and 2 build a
 * PrimaryButtonTask, SecondaryButtonTask or TertiaryButtonTask for the activity and pass it to
 * s0_2.s together with e.a_2.f(activity). Any other mode opens a new MenuScreen through
 * ScreenNavigator.
 */
package app.mainui;

import android.view.View;

import androidx.fragment.app.s0_2;

import navigation.ScreenNavigator;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

import screens.MenuScreen;

public final class MainMenuClickListener implements View.OnClickListener {
    // Chooses which action the click starts
    public final int mode;
    public final MainActivity activity;

    /**
     * The mode is fixed here, so each control needs its own listener instance that carries its
     * number.
     */
    public MainMenuClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    MainActivity activity = this.activity;
                    int defaultMode = MainActivity.DEFAULT_MODE;
                    // Each task gets a null second argument, and 0 and 3 are passed unchanged in
                    // all three task branches.
                    s0_2.s(e.a_2.f(activity), null, 0, new PrimaryButtonTask(activity, null), 3);
                    return;
                }
            case 1:
                {
                    MainActivity activity = this.activity;
                    int defaultMode = MainActivity.DEFAULT_MODE;
                    s0_2.s(e.a_2.f(activity), null, 0, new SecondaryButtonTask(activity, null), 3);
                    return;
                }
            case 2:
                {
                    MainActivity activity = this.activity;
                    int defaultMode = MainActivity.DEFAULT_MODE;
                    s0_2.s(e.a_2.f(activity), null, 0, new TertiaryButtonTask(activity, null), 3);
                    return;
                }
            default:
                {
                    MainActivity activity = this.activity;
                    int defaultMode = MainActivity.DEFAULT_MODE;
                    // Reached for any mode outside 0 to 2; for example, 3 or -1 both show the menu
                    // screen.
                    ScreenNavigator.Companion.show(new MenuScreen(), activity);
                    return;
                }
        }
    }
}
