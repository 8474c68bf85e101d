/*
 * Opens the ticket menu: resolveDestination yields a pair whose flag chooses between its target
 * and the default screen.
 */
package app.buytickets

suspend fun TicketMenuAction(fragment: BuyTicketsFragment) {
    val destination = fragment.menuNavigator.resolveDestination()
    if (destination.first) {
        fragment.menuNavigator.navigateTo(fragment.requireContext(), destination.second)
    } else {
        fragment.menuNavigator.navigateToDefault(fragment.requireContext(), true)
    }
}
