package app.account

import app.domain.UserRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pl.fenteto.innompa.module.core.ui.account.AccountViewModel

/*
 * The names the account jobs read the stored user through, each passing on to the member that does
 * the work.
 */

/** The store of the signed-in user; the account screen is built with one. */
internal val AccountViewModel.userDao: UserRepository
    get() = requireNotNull(sessionHandler) { "AccountViewModel has no user store" }

/** The Room DAO of the user table behind this store. */
internal val UserRepository.dao: app.user.UserRepository get() = userDao

/** Sets first_personalize_account_launch of user [userId] to [isFirstLaunch]. */
internal suspend fun app.user.UserRepository.updateFirstPersonalizeAccountLaunch(isFirstLaunch: Boolean, userId: Int) {
    suspendCoroutineUninterceptedOrReturn<Unit> { saveIdentityFlag(isFirstLaunch, userId, it) }
}

/** Checks [pin] against the account's PIN; the outcome goes to the view model's PIN state. */
suspend fun checkPinJob(viewModel: AccountViewModel, pin: String) = viewModel.checkPin(pin)
