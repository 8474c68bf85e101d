/*
 * Implemented by the generated component; inject passes each PermissionsActivity here once.
 */
package app.permissions;

import pl.fenteto.spo.mob.mod_permissions.ui.permissions.PermissionsActivity;

public interface PermissionsHost {
    void onPermissionsActivity(PermissionsActivity permissionsActivity);
}
