package app.login

import app.ixmenix.AppAnalytics
import app.logarchive.LogManager
import app.user.UserRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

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
suspend fun UserRepository.updateFirstLaunch(firstLaunch: Boolean, userId: Int) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        saveAuthorized(firstLaunch, userId, continuation)
    }
}

/** Adds [prop] to the crash reports' log (the name the login sync calls it by). */
fun AppAnalytics.log(prop: String) = crashlytics.log(prop)
