package app.buytickets

import android.content.Context
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.CollapsingToolbarLayout
import menu.MenuNavigator
import model.ClockSource
import sale.repository.TicketIconResolver
import ui.binding2.ConsentsRowBinding
import ui.binding2.FragmentSelectionDialogBinding

/*
 * The calls of the buy-tickets screen, under the names it makes them.
 */

/** The app's menu navigator, injected into the screen. */
val BuyTicketsFragment.menuNavigator: MenuNavigator
    get() = checkNotNull(navigator) { "BuyTicketsFragment: the menu navigator is not injected" }

/**
 * Where the QR item leads: first whether a session is active (check-in is open to it), second
 * whether check-in is opened for the first time on this device.
 */
fun MenuNavigator.resolveDestination(): Pair<Boolean, Boolean> =
    Pair(userManager.isSessionActive, storeManager.getBoolean("FIRST_LAUNCH_CICO", true))

/** Opens check-in (its first-launch guide when [firstLaunchCico]). */
suspend fun MenuNavigator.navigateTo(startedFrom: Context, firstLaunchCico: Boolean) =
    navigateToCico(startedFrom, firstLaunchCico)

/** Without a session: check-in asks for an account first (the navigator's no-account action). */
suspend fun MenuNavigator.navigateToDefault(startedFrom: Context, firstLaunchCico: Boolean) =
    navigateToCico(startedFrom, firstLaunchCico)

/** The sale screen's collapsing toolbar (the included layout_toolbar_collapsing). */
val ConsentsRowBinding.toolbarLayoutAssets: FragmentSelectionDialogBinding
    get() = collapsingToolbarComponent as FragmentSelectionDialogBinding

/** The toolbar of layout_toolbar_collapsing. */
val FragmentSelectionDialogBinding.baseToolbar: Toolbar get() = secondaryView as Toolbar

/** The collapsing layout of layout_toolbar_collapsing. */
val FragmentSelectionDialogBinding.collapsingToolbar: CollapsingToolbarLayout
    get() = extraView as CollapsingToolbarLayout

/** The key the offer's icon is looked up by (its sale item). */
val ClockSource.iconType: Int get() = saleItemId

/** The offer's name on the lists. */
val ClockSource.name: String? get() = saleFullDescription ?: description

/** The icon of the offer [iconType] (see TicketIconResolver.findTicketIcon). */
fun TicketIconResolver.getIconRes(iconType: Int?): Int = findTicketIcon(iconType)
