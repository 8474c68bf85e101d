package app.buytickets

import android.content.Context
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.CollapsingToolbarLayout
import menu.MenuNavigator
import model.ClockSource
import pl.fenteto.module.network.repository.model.FreeTransportDay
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
 * Where the QR item leads: first whether today is a free transport day (the navigator's
 * findActiveFreeTransportDay), second that day (null when there is none).
 */
suspend fun MenuNavigator.resolveDestination(): Pair<Boolean, FreeTransportDay?> =
    findActiveFreeTransportDay()

/** Opens the screen of today's free transport day (the navigator's freeTransportDayAction). */
fun MenuNavigator.navigateTo(startedFrom: Context, freeTransportDay: FreeTransportDay?) {
    if (freeTransportDay != null) freeTransportDayAction(startedFrom, freeTransportDay)
}

/**
 * No free transport day: check-in by QR (navigateToCico asks for an account first without a
 * session).
 */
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
