package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip

import app.instance.UserManager
import app.trip.ui.DiscountValueLoader
import pl.fenteto.module.network.repository.CiCoRepository
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import android.content.Context
import menu.MenuNavigator

// The forms in which the trip screen (TripActivity) reads its view model.

/** The signed-in account (its client account id). */
val TripActivityViewModel.accountRepository: UserAccountRepository
    get() = userAccountRepository

/**
 * Loads the wallet balance and the account's discount for this client account: the discount
 * percentage the wallet check uses (see DiscountValueLoader).
 */
suspend fun TripActivityViewModel.loadDiscountValue(clientAccountId: Int) =
    DiscountValueLoader(this, clientAccountId)()

/** What the screen logs through: the view model itself, its [logger] being the app log. */
val TripActivityViewModel.logProvider: TripActivityViewModel
    get() = this

/** The app log (error, debug, events) of the trip screen. */
val TripActivityViewModel.logger
    get() = logRepository

/** The check-in session of the signed-in user (its userManager gives the client account). */
val TripActivityViewModel.userSession: CiCoRepository
    get() = cicoRepository

/** The client account id of the signed-in user, null when signed out. */
fun UserManager.fetchClientAccountId(): Int? = getClientAccountId()

/** The app installation (its Firebase installation id, sent with identifier checks). */
val TripActivityViewModel.installationRepository: MMMRepository
    get() = mmmRepository

/*
 * The menu navigator's screens under the names the trip screen calls them by.
 */

/** Opens the tickets page (the menu's ticket action). */
fun MenuNavigator.showTicketPage(startedFrom: Context) = navigateToTicket(startedFrom)

/** Opens the screen for a blocked carrier account. */
fun MenuNavigator.showBlocked(startedFrom: Context) = navigateToZalnoTix(startedFrom)

/** Opens the screen for a locked carrier account. */
fun MenuNavigator.showLocked(startedFrom: Context) = navigateToLockedCarrier(startedFrom)
