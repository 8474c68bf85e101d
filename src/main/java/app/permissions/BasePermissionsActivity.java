/*
 * Hands the activity, as a PermissionsActivity, to the generated component once its context
 * exists: the constructor registers a PermissionsCallback that calls inject, and handled blocks
 * repeat calls.
 */
package app.permissions;

import app.ui.base.MainActivity2;

import pl.fenteto.spo.mob.mod_permissions.ui.permissions.PermissionsActivity;

public abstract class BasePermissionsActivity extends MainActivity2 {
    public boolean handled = false;

    public BasePermissionsActivity() {
        addOnContextAvailableListener(new PermissionsCallback(this));
    }

    // Runs only once per activity instance.
    @Override
    public final void inject() {
        if (this.handled) {
            return;
        }
        this.handled = true;
        ((PermissionsHost) generatedComponent()).onPermissionsActivity((PermissionsActivity) this);
    }
}
