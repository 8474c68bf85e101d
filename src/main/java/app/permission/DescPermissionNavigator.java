/*
 * Component interface that receives a DescPermissionActivity to inject into.
 */
package app.permission;

import pl.fenteto.spo.mob.mod_permissions.ui.desc_permission.DescPermissionActivity;

public interface DescPermissionNavigator {
    void inject(DescPermissionActivity activity);
}
