/*
 * Activity base whose constructor registers a DescPermissionCallback, so inject() runs once a
 * context is available. permissionAsked makes later calls do nothing, and the component injects
 * this as a DescPermissionActivity.
 */
package app.permission;

import app.ui.base.MainActivity2;

import pl.fenteto.spo.mob.mod_permissions.ui.desc_permission.DescPermissionActivity;

public abstract class DescPermissionBase extends MainActivity2 {

    public boolean permissionAsked = false;

    public DescPermissionBase() {
        addOnContextAvailableListener(new DescPermissionCallback(this));
    }

    @Override
    public final void inject() {
        if (!this.permissionAsked) {
            this.permissionAsked = true;
            ((DescPermissionNavigator) generatedComponent()).
                    inject((DescPermissionActivity) this);
        }
    }
}
