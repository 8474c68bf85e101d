/*
 * Checked-change listener shared by switches in BugsActivity. Every type value (0, 1 or any other)
 * does the same thing: after a toggle, it asks the activity to recompute its send button state.
 */
package app.bugs;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.bugs.BugsActivity;

public final class BugsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BugsActivity activity;
    public final int type;

    /**
     * type only picks a switch branch, and since all branches behave alike, its value does not
     * change the outcome.
     */
    public BugsCheckedListener(BugsActivity bugsActivity, int i) {
        this.type = i;
        this.activity = bugsActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                BugsActivity bugsActivity = this.activity;
                int i = BugsActivity.INITIAL_INDEX;
                // Throws NullPointerException if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(bugsActivity, "this$0");
                bugsActivity.updateSendButtonState();
                return;
            case 1:
                BugsActivity bugsActivity2 = this.activity;
                int i2 = BugsActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(bugsActivity2, "this$0");
                bugsActivity2.updateSendButtonState();
                return;
            default:
                BugsActivity bugsActivity3 = this.activity;
                int i3 = BugsActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(bugsActivity3, "this$0");
                bugsActivity3.updateSendButtonState();
                return;
        }
    }
}
