package app.domain

import app.carrier4.CarrierDao
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * CarrierDao is Java and ends its suspending calls in an explicit Continuation; these forms let
 * CarrierRepository call them as suspend functions.
 */

internal suspend fun CarrierDao.deleteCarrierTypes(): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteCarrierTypes(it) }

internal suspend fun CarrierDao.deleteAllCarriers(): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteAllCarriers(it) }
