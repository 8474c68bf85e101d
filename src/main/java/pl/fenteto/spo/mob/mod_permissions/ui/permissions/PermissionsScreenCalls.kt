package pl.fenteto.spo.mob.mod_permissions.ui.permissions

import android.app.Activity
import app.ui.base.MainActivity2
import menu.MenuNavigator
import permission.PermissionChecker
import permission.model.PermissionModel
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import profile.model.AccessRestriction

/*
 * The names the permissions screen uses for its view model, rows and menu.
 */

/** The rows of the permissions list. */
val PermissionsViewModel.adapterPermissions get() = permissionsLiveData

/** Checks which runtime permissions are granted. */
val PermissionsViewModel.getRuntimePermissions: PermissionChecker get() = permissionChecker

/** The row's switch: the permission is granted. */
val PermissionModel.isGranted: Boolean get() = checked

/** The row's permission: 3 camera, 1 storage, 2 location. */
val PermissionModel.id: Int get() = action

/** Sets up the bottom menu of the screen (see [MenuNavigator.setUpMenu]). */
suspend fun MenuNavigator.setupBottomMenu(
    bottomMenu: BottomMenuComponent,
    startedFrom: MainActivity2,
    menuActionFromIntent: Int,
    accessOnlyForOwnerMsgProvider: (AccessRestriction) -> Unit,
) = setUpMenu(bottomMenu, startedFrom, menuActionFromIntent, accessOnlyForOwnerMsgProvider)

/** Every permission is granted: the screen closes with success. */
fun PermissionsActivity.onComplete() {
    setResult(Activity.RESULT_OK)
    finish()
}
