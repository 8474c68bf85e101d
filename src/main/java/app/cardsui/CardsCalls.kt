package app.cardsui

import app.instance.UserManager
import app.model2.ActionMessage
import sale.repository.BuyRepository

/*
 * The call forms the card screens' steps use.
 */

/** A status message without data. */
internal fun <T : Enum<T>> ActionMessage(action: T): ActionMessage<T> = ActionMessage(action, null)

/** Who keeps the signed-in client account: the repository's user manager. */
internal val BuyRepository.accountStorage: UserManager
    get() = userManager
