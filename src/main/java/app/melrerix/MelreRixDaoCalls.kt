package app.melrerix

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The forms in which Kotlin callers use MelreRixDao. MelreRixDao is a Java interface whose
 * writes and reads end in an explicit Continuation (Room runs them as suspend calls); the
 * wrappers hand the caller's continuation to it, as in TsdCalls.kt.
 */

suspend fun MelreRixDao.insertAll(resources: List<MelreRixResource>): Unit =
    suspendCoroutineUninterceptedOrReturn { insertAll(ArrayList(resources), it) }

suspend fun MelreRixDao.deleteAll(): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteAll(it) }

suspend fun MelreRixDao.getAll(): List<MelreRixResource> =
    suspendCoroutineUninterceptedOrReturn { getAll(it) }
