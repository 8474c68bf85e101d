package app.permissions;

import callbacks.ActivityTask;

public final class PermissionsCallback implements ActivityTask {
    public final BasePermissionsActivity owner;

    public PermissionsCallback(BasePermissionsActivity basePermissionsActivity) {
        this.owner = basePermissionsActivity;
    }

    @Override
    public final void onAction() {
        this.owner.showPermissions();
    }
}
