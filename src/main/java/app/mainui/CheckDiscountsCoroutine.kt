/*
 * Asks the ticket store to check discounts for the current user, passing a callback that does
 * nothing.
 */
package app.mainui

import pl.fenteto.innompa.module.core.ui.main.MainViewModel

class CheckDiscountsCoroutine (private val model: MainViewModel) {
    suspend fun run() {
        // With no user id set, returns before the ticket store is called.
        val userId = model.userManager.userId?.toInt() ?: return
        model.ticketStore.checkDiscounts(DiscountsCallback()::run, userId)
    }

    class DiscountsCallback {
        suspend fun run() {}
    }
}
