package pl.fenteto.spo.mob.mod_trip_planner.ui.planner

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import menu.MenuNavigator
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent

/**
 * The view model of [modelClass] kept by [owner], made by the owner's default factory (the Hilt
 * factory of the app's screens). The planner screen asks the menu navigator for its menu model.
 */
@Suppress("unused")
fun <T : ViewModel> MenuNavigator.get(modelClass: KClass<T>, owner: ViewModelStoreOwner): T =
    ViewModelProvider(owner)[modelClass.java]

/** Shows or hides the menu's tabs (the component itself stays laid out). */
fun BottomMenuComponent.setButtonsAndInputsVisibility(visible: Boolean) {
    val visibility = if (visible) View.VISIBLE else View.INVISIBLE
    binding.firstTab.visibility = visibility
    binding.secondTab.visibility = visibility
    binding.thirdTab.visibility = visibility
    binding.fourthTab.visibility = visibility
    binding.fifthTab.visibility = visibility
}

/**
 * Puts the signed-in user on the account item: its label shows the user's first name (the last
 * name when there is no first name), or the plain account label when both are empty.
 */
fun BottomMenuComponent.refreshItem(user: MenuUser) {
    val name = user.firstName?.takeIf { it.isNotBlank() } ?: user.lastName?.takeIf { it.isNotBlank() }
    binding.fifthTabLabel.text = name ?: context.getString(R.string.bottom_menu_account)
}

/** Shows or hides the account item, where the user's data is kept and completed. */
fun BottomMenuComponent.changeSaveButtonVisible(visible: Boolean) {
    binding.fifthTab.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Marks whether the user's data on the account item is complete (both names given): while it is
 * not, the item's label is dimmed. The item stays usable, since it is where the data is completed.
 */
fun BottomMenuComponent.changeSaveButtonActive(active: Boolean) {
    binding.fifthTabLabel.alpha = if (active) 1f else 0.6f
}

/** The navigator the planner's bottom menu is set up with (the activity's injected navigator). */
val PlannerActivity.menuNavigator: MenuNavigator
    get() = viewModelFactory
