package app.carrier4

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The carrier names calls of the Java CarrierDao (which end in an explicit Continuation) as
 * suspend functions.
 */

/** Stores [name] as the name of the carrier (client id) [id]. */
suspend fun CarrierDao.saveName(id: Int, name: String): Unit =
    suspendCoroutineUninterceptedOrReturn { saveName(id, name, it) }

/** The name stored for the carrier (client id) [id], or null. */
suspend fun CarrierDao.nameOf(id: Int): String? =
    suspendCoroutineUninterceptedOrReturn { nameOf(id, it) }
