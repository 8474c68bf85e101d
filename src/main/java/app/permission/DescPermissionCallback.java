package app.permission;

import c.b_2;

// Runs the injection once the activity's context is available.
public final class DescPermissionCallback implements b_2 {
    /**
     * Held so a() can call back into this activity's one-time injection.
     */
    public final DescPermissionBase activity;

    public DescPermissionCallback(DescPermissionBase activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.inject();
    }
}
