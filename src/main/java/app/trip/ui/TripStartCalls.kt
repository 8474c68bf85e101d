package app.trip.ui

import app.logarchive.LogManager
import app.sale.ProfileDao
import reminder.alarm.AlarmScheduler
import sale.repository.ProductRepository

// The forms startTrip (TripStartCoroutine.kt) calls its repositories in.

/** Logs an error message of the trip start, with its cause when there is one. */
fun LogManager.logError(msg: String, exc: Throwable?) {
    if (exc != null) {
        logException(msg, "trip", exc)
    } else {
        error(msg, "trip")
    }
}

/** The sale catalogue DAO, through which the validating company's business id is read. */
val ProductRepository.companyDao: ProfileDao
    get() = saleDao

/** Schedules [scheduler]'s trip reminder [timeInMin] minutes from now (see [AlarmScheduler.scheduleAlarm]). */
fun AlarmScheduler.Companion.scheduleAlarm(
    scheduler: AlarmScheduler,
    timeInMin: Int,
    title: String?,
    notificationType: String?
) = scheduler.scheduleAlarm(timeInMin, title, notificationType)
