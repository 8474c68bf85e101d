package wallet.charge

import app.base2.BaseDao
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import wallet.WalletTransaction
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel

/*
 * The calls the wallet top-up steps make on WalletChargeViewModel.
 */

/**
 * Reads the wallet balance of the signed-in client once (fresh from the server) and hands it to
 * the [checkBalance] step, which compares it with [price] and polls again, [retryCount] times at
 * most, until the balance changes. Without a client account nothing is read and the failure is
 * logged.
 */
suspend fun WalletChargeViewModel.checkBalance(
    retryCount: Int,
    price: Int?,
    onCompletion: (suspend (Boolean, Int) -> Unit)?,
) {
    val clientAccountId = userManager.clientAccountId()
    if (clientAccountId == null) {
        logRepository.error("checkBalance clientAccountId is null", null as String?)
        return
    }
    val step = checkBalance(this, retryCount, price, onCompletion)
    walletRepository.getWalletBalanceAmount(clientAccountId, 0L, 0L)
        .take(1)
        .onEach { balance -> step(balance) }
        .collect()
}

/** Stores [data] through the DAO (its insert takes the continuation of a suspending call). */
suspend fun <T> BaseDao<T>.insert(data: T) {
    suspendCoroutineUninterceptedOrReturn<Unit> { insert(data, it) }
}

/** A stored wallet operation: [amount] in grosze at [date] (ISO date-time), of the given [type]. */
fun WalletTransaction(id: Int, amount: Int, date: String, type: String): WalletTransaction =
    WalletTransaction(id, amount, date, type as String?)

/** Stops and drops the timer under [key]. */
fun app.logarchive.CountDownManager.stop(key: String) = app.logarchive.CountDownManager.cancelByKey(this, key)

/** [date] written with [pattern]. */
fun app.dates.DateUtils2.format(pattern: String, date: java.util.Date): String = app.dates.DateUtils2.formatDate(pattern, date)

/** Midnight of [date]'s day. */
fun app.dates.DateUtils2.startOfDay(date: java.util.Date): java.util.Date = app.dates.DateUtils2.startOfDay(date)

/** The current (server-corrected) time. */
fun app.logarchive.TimeRepository.now(): java.util.Date = currentDate()

/** The pay method chosen last, or the default one; see BuyRepository.getSelectedPaymentMethod. */
fun sale.repository.BuyRepository.getSelectedPayMethod(sdkBuild: Boolean): app.transactions2.PayMethodType =
    getSelectedPaymentMethod(sdkBuild)

/** The saved card a card payment (type 3) is charged to; null for other methods. */
val app.transactions2.PayMethodType.cardId: Int? get() = emvCardId

val app.transactions2.PayMethodType.iconRes: Int get() = iconResId

/** Extra text shown under the method, e.g. the saved card's short name; null when there is none. */
val app.transactions2.PayMethodType.additionalInfo: String? get() = shortNameToDisplay

/** The last wallet balance read, in grosze. */
fun pl.fenteto.module.network.repository.WalletRepository.getWalletBalance(): androidx.lifecycle.LiveData<Int> =
    walletBalance

/** The daily top-up maximum, in grosze. */
fun pl.fenteto.module.network.repository.WalletRepository.getMaxDailyTopUp(): kotlinx.coroutines.flow.Flow<Int> =
    maxDailyTopUp

/**
 * Acts on a carrier state that stops a wallet top-up: a blocked carrier opens the screen that
 * explains the block.
 */
class BlockedCarrierHandler {
    fun handle(context: android.content.Context) {
        app.base2.ActivityIntentSource.ActivityStarter.start(app.zalnotix.ZalnoTixActivityArgs(0), context)
    }
}

/** Whether the swipe button takes swipes. */
var pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton.buttonEnabled: Boolean
    get() = isButtonEnabled
    set(value) {
        isButtonEnabled = value
    }

/** Shows the button's stored text with its label animation; [restart] drops a running one first. */
fun pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton.launchAnimate(
    scope: androidx.lifecycle.LifecycleCoroutineScope,
    restart: Boolean,
) = animateLabel(scope, restart)

/** The pay method's kind: 1 BLIK code, 2 operator, 3 card, 4 BLIK alias, 5 e-wallet, 6 Google Pay. */
val app.transactions2.PayMethodType.type: Int get() = method

/** The wrapped value of a one-time event. */
val <T> app.model2.ConsumableValue<T>.content: T get() = value

/** The step an event message reports. */
val <T : Enum<T>> app.model2.ActionMessage<T>.status: T get() = action
