package consents2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import menu.MenuNavigator
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import pl.fenteto.innompa.module.core.ui.consents.ConsentsActivity
import ui.binding2.MainScreenBinding

/*
 * The names the consents screen's flow observers use, each passing on to what does the work.
 */

/**
 * Runs [block] each time [owner] reaches STARTED and cancels it when the owner drops below
 * STARTED; returns once the owner is destroyed.
 */
internal suspend fun repeatOnLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)

/** The consents screen's bottom menu, which its binding holds as detailText. */
internal val MainScreenBinding.menuBottomComponent: BottomMenuComponent
    get() = detailText as BottomMenuComponent

/** The current value, or null when none has been set. */
internal fun <T> LiveData<T>.getOrNull(): T? = value

/** The menu navigator of the screen's view model, which opens the carrier pages. */
internal val ConsentsActivity.navigator: MenuNavigator get() = viewModel.menuNavigator
