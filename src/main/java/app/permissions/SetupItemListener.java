/*
 * Callback for a clicked permission row, given that row's PermissionModel.
 */
package app.permissions;

import permission.model.PermissionModel;

public interface SetupItemListener {
    void onItemSelected(PermissionModel permissionModel);
}
