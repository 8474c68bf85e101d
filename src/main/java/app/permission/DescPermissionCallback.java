/*
 * Holds one DescPermissionBase and forwards every context-available event to its inject(), without
 * reading the context; repeat events do nothing because inject checks a flag.
 */
package app.permission;

import androidx.activity.contextaware.OnContextAvailableListener;

// Runs the injection once the activity's context is available.
public final class DescPermissionCallback implements OnContextAvailableListener {
    public final DescPermissionBase activity;

    public DescPermissionCallback(DescPermissionBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.inject();
    }
}
