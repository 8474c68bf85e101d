/*
 * Dialog button listener tagged with a request code; onClick branches on that code (0 or anything
 * else), and each branch only reads PermissionsActivity.DEFAULT_CODE into a local before
 * returning.
 */
package app.permissions;

import android.content.DialogInterface;

import pl.fenteto.spo.mob.mod_permissions.ui.permissions.PermissionsActivity;

// The dialog buttons take no action of their own.
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; it only selects the onClick branch.
     */
    public final int requestCode;

    public PermissionDialogListener(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.requestCode) {
            case 0: {
                int code = PermissionsActivity.DEFAULT_CODE;
                return;
            }
            default: {
                int code = PermissionsActivity.DEFAULT_CODE;
                return;
            }
        }
    }
}
