package app.ixmenix

import app.logarchive.TimeRepository
import app.registry.RegistryQr
import app.registry.RegistryQrDao
import java.util.Date
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * RegistryQrDao is Java and ends its suspending calls in an explicit Continuation; these forms let
 * QRCodeBlocker and its helpers call them as suspend functions.
 */

suspend fun RegistryQrDao.getActiveBlockade(activeBlockade: Boolean): List<RegistryQr> =
    suspendCoroutineUninterceptedOrReturn { getActiveBlockade(activeBlockade, it) }

suspend fun RegistryQrDao.deleteOlderThan(registryTime: Long, blockTo: Long): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteOlderThan(registryTime, blockTo, it) }

suspend fun RegistryQrDao.insert(item: RegistryQr): Unit =
    suspendCoroutineUninterceptedOrReturn { insert(item, it) }

suspend fun RegistryQrDao.deleteAll(): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteAll(it) }

/** The current time, as the blocker stamps its attempts. */
fun TimeRepository.now(): Date = currentDate()
