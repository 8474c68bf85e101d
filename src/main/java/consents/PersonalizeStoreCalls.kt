package consents

import app.logarchive.LogManager
import app.user.UserRepository
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel

/** The user store the view model keeps the local user in. */
val PersonalizeAccountViewModel.sessionStore: app.domain.UserRepository get() = userStore

/** Saves the user's photo: UPDATE user SET photo = ? WHERE id = ?. */
fun UserRepository.saveUser(userId: Int, photo: String?) = setTextField(userId, photo)

/** Sets the personalised flag of the user: UPDATE user SET personalized_account = ? WHERE id = ?. */
fun UserRepository.updateStatus(userId: Int, personalizeAccount: Boolean) = setFlag(userId, personalizeAccount)

/** Logs a warning; the throwable's message stands in for a missing [message]. */
fun LogManager.logWarning(message: String?, tag: String?, throwable: Throwable?) {
    val text = message ?: throwable?.message ?: throwable?.toString() ?: return
    info("WARNING: $text", tag)
}
