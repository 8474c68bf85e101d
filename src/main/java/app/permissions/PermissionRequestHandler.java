/*
 * Turns a tap on a permission row into a runtime permission flow. onItemSelected hashes the
 * model's action to pick phone, location or camera, and reads MainViewModelHelper's allowed flag
 * for it. If the group is not held, it either shows a rationale dialog whose
 * PermissionRationaleCallback repeats the same request on proceed, or requests the group directly
 * through PermissionRequester. Finally, when the earlier read said allowed, it opens the
 * activity's revoke dialog.
 */
package app.permissions;

import enums.IntHasher;

import groups.PermissionGroups;

import app.events.MainViewModelHelper;

import permission.model.PermissionModel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.mod_permissions.ui.permissions.PermissionsActivity;

import requests.PermissionRequester;

public final class PermissionRequestHandler implements SetupItemListener {
    /**
     * The screen that owns the list; it is the context for every check, dialog and request.
     */
    public final PermissionsActivity activity;

    public PermissionRequestHandler(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    // 0 = phone, 1 = location, 2 = camera; if the permission was already granted, the activity's follow-up runs.
    @Override
    public final void onItemSelected(PermissionModel permission) {
        int action = IntHasher.hash(permission.action);
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    PermissionsActivity permissionsActivity = this.activity;
                    int code = PermissionsActivity.DEFAULT_CODE;
                    permissionsActivity.getViewModel();
                    Intrinsics.checkNotNullParameter(this.activity, "context");
                    // Read before the request, so a grant that results from the request below is
                    // not seen here and cannot open the revoke dialog in the same call.
                    boolean cameraAllowed = MainViewModelHelper.isCameraAllowed(this.activity);
                    PermissionsActivity permissionsActivity2 = this.activity;
                    Intrinsics.checkNotNullParameter(permissionsActivity2, "<this>");
                    String[] permissions = PermissionGroups.CAMERA;
                    // The check and the rationale query see a copy of only the first entry of
                    // CAMERA, while the direct request passes the whole array.
                    if (!PermissionUtils.hasSelfPermissions(permissionsActivity2, Arrays.copyOf(permissions, 1))) {
                        if (PermissionUtils.shouldShowRequestPermissionRationale(permissionsActivity2, Arrays.copyOf(permissions, 1))) {
                            // Type 0 makes the callback's proceed request CAMERA with code 0, the
                            // same as the direct branch.
                            permissionsActivity2.showRationaleDialog(R.string.rationale_message_camera, new PermissionRationaleCallback(permissionsActivity2, 0));
                        } else {
                            PermissionRequester.request(0, permissionsActivity2, permissions);
                        }
                    }
                    if (!cameraAllowed) {
                        return;
                    }
                } else {
                    // Unknown action values return here with no check, request or dialog.
                    return;
                }
            } else {
                PermissionsActivity permissionsActivity = this.activity;
                int code = PermissionsActivity.DEFAULT_CODE;
                permissionsActivity.getViewModel();
                Intrinsics.checkNotNullParameter(this.activity, "context");
                boolean locationAllowed = MainViewModelHelper.isLocationAllowed(this.activity);
                PermissionsActivity permissionsActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(permissionsActivity2, "<this>");
                String[] permissions = PermissionGroups.LOCATION;
                // Location and phone copy the first two entries of their groups for the checks.
                if (!PermissionUtils.hasSelfPermissions(permissionsActivity2, Arrays.copyOf(permissions, 2))) {
                    if (PermissionUtils.shouldShowRequestPermissionRationale(permissionsActivity2, Arrays.copyOf(permissions, 2))) {
                        permissionsActivity2.showRationaleDialog(R.string.rationale_message_location, new PermissionRationaleCallback(permissionsActivity2, 1));
                    } else {
                        PermissionRequester.request(1, permissionsActivity2, permissions);
                    }
                }
                if (!locationAllowed) {
                    return;
                }
            }
        } else {
            PermissionsActivity permissionsActivity = this.activity;
            int code = PermissionsActivity.DEFAULT_CODE;
            permissionsActivity.getViewModel();
            Intrinsics.checkNotNullParameter(this.activity, "context");
            boolean phoneAllowed = MainViewModelHelper.isPhoneAllowed(this.activity);
            PermissionsActivity permissionsActivity2 = this.activity;
            Intrinsics.checkNotNullParameter(permissionsActivity2, "<this>");
            String[] permissions = PermissionGroups.PHONE;
            if (!PermissionUtils.hasSelfPermissions(permissionsActivity2, Arrays.copyOf(permissions, 2))) {
                if (PermissionUtils.shouldShowRequestPermissionRationale(permissionsActivity2, Arrays.copyOf(permissions, 2))) {
                    // Type 2 falls to proceed's default branch, which requests PHONE with code 2,
                    // matching the direct request.
                    permissionsActivity2.showRationaleDialog(R.string.rationale_message_phone, new PermissionRationaleCallback(permissionsActivity2, 2));
                } else {
                    PermissionRequester.request(2, permissionsActivity2, permissions);
                }
            }
            if (!phoneAllowed) {
                return;
            }
        }
        PermissionsActivity.showRevokeDialog(this.activity);
    }
}
