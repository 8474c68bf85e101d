package app.mainui;

import android.view.View;


import navigation.ScreenNavigator;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

import screens.MenuScreen;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Modes 0, 1 and 2 start PrimaryButtonTask, SecondaryButtonTask or TertiaryButtonTask; any other
 * value shows MenuScreen directly.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    // Chooses which action the click starts
    public final int mode;
    public final MainActivity activity;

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
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrimaryButtonTask(activity, null));
                    return;
                }
            case 1:
                {
                    MainActivity activity = this.activity;
                    int defaultMode = MainActivity.DEFAULT_MODE;
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryButtonTask(activity, null));
                    return;
                }
            case 2:
                {
                    MainActivity activity = this.activity;
                    int defaultMode = MainActivity.DEFAULT_MODE;
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TertiaryButtonTask(activity, null));
                    return;
                }
            default:
                {
                    MainActivity activity = this.activity;
                    int defaultMode = MainActivity.DEFAULT_MODE;
                    // Only path that navigates directly without launching a task first.
                    ScreenNavigator.Companion.show(new MenuScreen(), activity);
                    return;
                }
        }
    }
}
