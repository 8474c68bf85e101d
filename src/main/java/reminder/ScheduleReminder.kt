package reminder

import reminder.alarm.AlarmScheduler

/**
 * Schedules a trip reminder notification [minutes] from now, titled [title], for the module
 * [notificationType] (e.g. "skup").
 */
fun scheduleReminder(scheduler: AlarmScheduler, minutes: Int, title: String?, notificationType: String?) =
    scheduler.scheduleAlarm(minutes, title, notificationType)
