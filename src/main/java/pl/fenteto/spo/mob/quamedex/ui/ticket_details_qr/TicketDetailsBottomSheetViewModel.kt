package pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr

import androidx.lifecycle.ViewModel
import menu.MenuNavigator

/**
 * View model of the ticket details bottom sheet: it keeps the menu navigator through which the
 * sheet reaches the app's menus and screens for as long as the sheet lives.
 */
class TicketDetailsBottomSheetViewModel(
    @JvmField val menuNavigator: MenuNavigator,
) : ViewModel()
