package app.claim2

import app.lorvezo.LorveZo
import app.lorvezo.LorveZoDao
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * LorveZoDao is declared in Java, so its suspending methods show to Kotlin as plain methods that
 * take a Continuation. These let the draft coroutines call them as the suspend functions they are.
 */

/** Deletes every stored claim draft. */
suspend fun LorveZoDao.deleteAll() {
    suspendCoroutineUninterceptedOrReturn<Unit> { deleteAll(it) }
}

/** Stores one claim draft. */
suspend fun LorveZoDao.insert(lorveZo: LorveZo) {
    suspendCoroutineUninterceptedOrReturn<Unit> { insert(lorveZo, it) }
}
