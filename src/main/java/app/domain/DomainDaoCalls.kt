// ContinuationImpl, which AppSettingsDao.update takes, is internal to the Kotlin runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.domain

import app.passenger.db.PassengerStore
import app.settings.AppSettings
import app.settings.AppSettingsDao
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/*
 * The DAOs are Java and end their suspending calls in an explicit Continuation; these forms let
 * the repositories of this package call them as suspend functions. AppSettings is a Java class, so
 * its copy with named changes is written here too.
 */

internal suspend fun PassengerStore.loadPassengers(): Unit =
    suspendCoroutineUninterceptedOrReturn { loadPassengers(it) }

internal suspend fun PassengerStore.fetchPassengers(): Unit =
    suspendCoroutineUninterceptedOrReturn { fetchPassengers(it) }

internal suspend fun PassengerStore.syncPassengers(): Unit =
    suspendCoroutineUninterceptedOrReturn { syncPassengers(it) }

internal suspend fun PassengerStore.removePassengers(): Unit =
    suspendCoroutineUninterceptedOrReturn { removePassengers(it) }

internal suspend fun PassengerStore.updatePassengers(): Unit =
    suspendCoroutineUninterceptedOrReturn { updatePassengers(it) }

internal suspend fun AppSettingsDao.insert(settings: AppSettings): Unit =
    suspendCoroutineUninterceptedOrReturn { insert(settings, it) }

/** The DAO takes the caller's coroutine frame, which a suspend caller always passes. */
internal suspend fun AppSettingsDao.update(settings: AppSettings): Unit =
    suspendCoroutineUninterceptedOrReturn { update(settings, it as ContinuationImpl) }

/** A copy of these settings with the given fields changed. */
internal fun AppSettings.copy(
    id: Int = this.id,
    isBiometricEnabled: Boolean = this.isBiometricEnabled,
    isStopsMapFilterEnabled: Boolean = this.isStopsMapFilterEnabled,
    isPoisMapFilterEnabled: Boolean = this.isPoisMapFilterEnabled,
    isVehiclesMapFilterEnabled: Boolean = this.isVehiclesMapFilterEnabled,
    isAppLocked: Boolean = this.isAppLocked,
    isFirstRequestLocationPermission: Boolean = this.isFirstRequestLocationPermission,
    isFirstRequestReminderPermission: Boolean = this.isFirstRequestReminderPermission
): AppSettings = AppSettings(
    id, isBiometricEnabled, isStopsMapFilterEnabled, isPoisMapFilterEnabled,
    isVehiclesMapFilterEnabled, isAppLocked, isFirstRequestLocationPermission,
    isFirstRequestReminderPermission
)

internal suspend fun wallet.WalletTransactionDao.search(transaction: wallet.WalletTransaction): Unit =
    suspendCoroutineUninterceptedOrReturn { search(transaction, it) }
