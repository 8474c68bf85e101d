/*
 * Passes a MenuNavigatorActions reason to the activity's inflateNoAccessToQr, so it can be handed
 * around as a plain function.
 */
package pl.fenteto.innompa.module.core.ui.my_account

import pl.fenteto.innompa.module.common.constants.MenuNavigatorActions

internal class NoAccessToQrReference(
    private val activity: MyAccountActivity,
) : (MenuNavigatorActions) -> Unit {

    override fun invoke(reason: MenuNavigatorActions) {
        activity.inflateNoAccessToQr(reason)
    }
}
