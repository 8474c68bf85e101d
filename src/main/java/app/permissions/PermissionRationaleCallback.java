/*
 * Bridges the PermissionsDispatcher rationale step back to a permission request: PermissionRequest
 * lets the rationale's owner answer with proceed or cancel, and proceed maps the stored type to a
 * group and request code (0 camera, 1 location, anything else phone) before calling
 * PermissionRequester. The activity is held only through a WeakReference, so a pending dialog does
 * not keep it reachable, and each proceed reads it afresh.
 */
package app.permissions;

import groups.PermissionGroups;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

import pl.fenteto.spo.mob.mod_permissions.ui.permissions.PermissionsActivity;

import requests.PermissionRequester;

// Requests the permission group after the rationale dialog, unless the activity is gone by then.
public final class PermissionRationaleCallback implements PermissionRequest {
    /**
     * Chosen to match the direct-request path: PermissionRequestHandler passes 0 for camera, 1 for
     * location and 2 for phone.
     */
    public final int permissionType;
    public final WeakReference activityRef;

    public PermissionRationaleCallback(PermissionsActivity permissionsActivity, int type) {
        this.permissionType = type;
        // Every branch stores the same reference. The type matters only in proceed.
        switch (type) {
            case 1:
                this.activityRef = new WeakReference<>(permissionsActivity);
                break;
            case 2:
                this.activityRef = new WeakReference<>(permissionsActivity);
                break;
            default:
                this.activityRef = new WeakReference<>(permissionsActivity);
                break;
        }
    }

    @Override
    public final void proceed() {
        switch (this.permissionType) {
            case 0: {
                // A null referent means the activity was collected; the request is then dropped
                // without notice.
                PermissionsActivity permissionsActivity = (PermissionsActivity) this.activityRef.get();
                if (permissionsActivity != null) {
                    PermissionRequester.request(0, permissionsActivity, PermissionGroups.CAMERA);
                }
                return;
            }
            case 1: {
                PermissionsActivity permissionsActivity = (PermissionsActivity) this.activityRef.get();
                if (permissionsActivity != null) {
                    PermissionRequester.request(1, permissionsActivity, PermissionGroups.LOCATION);
                }
                return;
            }
            // Every type other than 0 and 1, not only 2, ends up here and requests the phone group
            // with code 2.
            default: {
                PermissionsActivity permissionsActivity = (PermissionsActivity) this.activityRef.get();
                if (permissionsActivity != null) {
                    PermissionRequester.request(2, permissionsActivity, PermissionGroups.PHONE);
                }
                return;
            }
        }
    }

    @Override
    public final void cancel() {
        // Declining the rationale leaves the permission unrequested; the list keeps showing it
        // as not granted.
    }
}
