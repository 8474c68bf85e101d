/*
 * One click listener type for IntroActivity views, with actionId choosing the action. Action 0 and
 * every other id both call onStoryFinished on the activity, so all instances behave alike.
 */
package app.intro;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.intro.IntroActivity;

public final class IntroClickListener implements View.OnClickListener {
    public final int actionId;
    public final IntroActivity activity;

    public IntroClickListener(IntroActivity introActivity, int i2) {
        this.actionId = i2;
        this.activity = introActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                IntroActivity introActivity = this.activity;
                int i2 = IntroActivity.DEFAULT_STATE;
                // Fails fast with an exception if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(introActivity, "this$0");
                introActivity.onStoryFinished();
                return;
            default:
                IntroActivity introActivity2 = this.activity;
                int i3 = IntroActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(introActivity2, "this$0");
                introActivity2.onStoryFinished();
                return;
        }
    }
}
