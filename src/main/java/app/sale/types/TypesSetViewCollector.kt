/*
 * Sets up the sale types screen's bottom menu through the activity's navigator, passing a callback
 * that sends each menu action to the activity's owner-only warning.
 */
package app.sale.types

import pl.fenteto.innompa.module.common.constants.MenuNavigatorActions
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesActivity

class TypesSetViewCollector(private val activity: TypesActivity) {

    suspend fun setView() {
        // The cast to BottomMenuComponent throws if the binding holds another type.
        activity.navigator.setUpMenu(activity.binding.saleTypeMenuBottomComponent as BottomMenuComponent, activity, 4,
            OwnerWarningReference(activity)
        )
    }

    private class OwnerWarningReference(private val activity: TypesActivity) : (MenuNavigatorActions) -> Unit {
        override fun invoke(action: MenuNavigatorActions) {
            activity.getAccessOnlyForOwnerWarning(action)
        }
    }
}
