/*
 * Context-available listener that forwards to its target's inject, so injection runs as soon as
 * the activity has a context.
 */
package timetables;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class TimeTablesInitTrigger implements OnContextAvailableListener {
    public final TimeTablesBase target;

    public TimeTablesInitTrigger(TimeTablesBase target) {
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        target.inject();
    }
}
