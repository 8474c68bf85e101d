/*
 * Click handler for StoriesCicoActivity in which kind picks a case, though every kind ends in the
 * same activity.handleClick() call.
 */
package app.stories.cico;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.stories_cico.StoriesCicoActivity;

public final class StoriesCicoClickListener implements View.OnClickListener {

    public final StoriesCicoActivity activity;
    public final int kind;

    /**
     * kind is stored as given, and no range is checked.
     */
    public StoriesCicoClickListener(StoriesCicoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 and every other value take identical paths. checkNotNullParameter throws if
        // activity is null, before handleClick runs.
        switch (this.kind) {
            case 0:
                StoriesCicoActivity storiesActivity = this.activity;
                int defaultIndex = StoriesCicoActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(storiesActivity, "this$0");
                storiesActivity.handleClick();
                return;
            default:
                StoriesCicoActivity cicoActivity = this.activity;
                int fallbackIndex = StoriesCicoActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cicoActivity, "this$0");
                cicoActivity.handleClick();
                return;
        }
    }
}
