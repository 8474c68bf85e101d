package app.di2

import android.content.SharedPreferences
import app.location.EncryptedPrefsStore
import app.lorvezo.LorveZoDao
import app.luggage2.LuggageDao
import billing.UserBillingDao
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import reminder.alarm.AlarmScheduler

// The call forms the logout job (LogoutCoroutine) uses, over the members the DAOs and stores
// have. The DAOs' suspending methods are Room's Java forms that take the continuation last.

/** Cancels the trip reminder alarm of [scheduler]. */
fun AlarmScheduler.Companion.cancelAlarm(scheduler: AlarmScheduler) {
    scheduler.cancelAlarm()
}

/** Deletes the stored billing data of the user. */
fun UserBillingDao.clear() {
    deleteAll()
}

/** Deletes every user row (the DAO's delete-all statement, named fetchAccountInfo there). */
suspend fun app.user.UserRepository.clearUserData() {
    suspendCoroutineUninterceptedOrReturn<Unit> { fetchAccountInfo(it) }
}

/** Sets the amount of every luggage entry back to zero. */
suspend fun LuggageDao.resetAllAmounts() {
    suspendCoroutineUninterceptedOrReturn<Unit> { resetAllAmounts(it) }
}

/** Deletes the saved claim draft. */
suspend fun LorveZoDao.deleteAll() {
    suspendCoroutineUninterceptedOrReturn<Unit> { deleteAll(it) }
}

/** The preferences file the store keeps its entries in. */
val EncryptedPrefsStore.sharedPreferences: SharedPreferences
    get() = getPreferences()

/** Replaces the entry stored under [key] with [emptyValue], so nothing of the old value is kept. */
fun EncryptedPrefsStore.deleteEncrypted(emptyValue: String, key: String) {
    put(emptyValue, key)
}

/** After logout there are no discounts of the account left to announce: the badge goes off. */
fun app.discount.DiscountBadgeController.clearLocalDiscounts() {
    app.discount.DiscountBadgeController.hasUnseenDiscounts.postValue(false)
}
