package app.login

import app.logarchive.LogManager
import app.user.UserRepository

/**
 * Logs [msg] at error level, with [throwable] recorded when there is one (the name the login sync
 * calls it by).
 */
fun LogManager.logError(msg: String, throwable: Throwable?) {
    if (throwable != null) logException(msg, null, throwable) else error(msg, null)
}

/** Records [exception] with [msg], under no tag (the name the update check calls it by). */
fun LogManager.exception(msg: String, exception: Throwable) = logException(msg, null, exception)

/**
 * Sets the user's first_launch flag. In the DAO this update ("UPDATE user SET first_launch") is the
 * one that UserDaoImpl runs for saveAuthorized.
 */
suspend fun UserRepository.updateFirstLaunch(firstLaunch: Boolean, userId: Int) = saveAuthorized(firstLaunch, userId)
