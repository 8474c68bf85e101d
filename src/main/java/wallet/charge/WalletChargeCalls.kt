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
