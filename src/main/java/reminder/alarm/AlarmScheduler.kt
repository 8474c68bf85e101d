/*
 * Schedules and cancels one exact alarm-clock alarm that broadcasts to AlarmReceiver. The caller
 * sets intent first. scheduleAlarm then adds the title and the delay to it, and wraps it as
 * EXTRA_INTENT inside a receiver intent. Both methods build their PendingIntent with REQUEST_ID
 * and the AlarmReceiver component, so cancelAlarm matches what scheduleAlarm set, and a new
 * schedule replaces the earlier alarm.
 */
package reminder.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.icu.util.Calendar
import android.os.Build
import pl.fenteto.innompa.module.core.domain.reminder.AlarmReceiver

class AlarmScheduler(val context: Context) {

    // Intent handed to AlarmReceiver when the alarm fires; set by the caller.
    var intent: Intent? = null


    fun scheduleAlarm(timeInMin: Int, title: String?, notificationType: String?) {
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // On Android 12 and later, without exact-alarm permission, setAlarmClock would throw a
        // SecurityException, so the method returns quietly and schedules nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            return
        }
        if (!title.isNullOrEmpty()) {
            // If intent is null, these extras are dropped and the receiver gets a null
            // EXTRA_INTENT.
            intent?.putExtra(Intent.EXTRA_TEXT, title)
        }
        if (notificationType == "skup") { intent?.putExtra("ReminderDelayInMinutes", timeInMin) }
        // This local shadows the property, which is why the next line uses this.intent.
        val intent = Intent(context.applicationContext, AlarmReceiver::class.java)
        intent.putExtra(Intent.EXTRA_INTENT, this.intent)
        val alarmIntent = PendingIntent.getBroadcast(
            context.applicationContext,
            REQUEST_ID,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val calendar = Calendar.getInstance()
        // For example, calling with timeInMin 30 at 10:00 sets the alarm for 10:30.
        calendar.add(Calendar.MINUTE, timeInMin)
        // The same PendingIntent serves as the show intent, so tapping the system alarm indicator
        // sends the same broadcast.
        alarmManager.setAlarmClock(
            AlarmManager.AlarmClockInfo(
                calendar.timeInMillis,
                alarmIntent
            ), alarmIntent
        )
    }

    fun cancelAlarm() {
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Extras don't affect PendingIntent matching, so a bare intent with the same component and
        // request code finds the scheduled alarm.
        val intent = Intent(context, AlarmReceiver::class.java)
        val alarmIntent = PendingIntent.getBroadcast(
            context,
            REQUEST_ID,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(alarmIntent)
    }

    companion object {
        const val REQUEST_ID = 6024
    }
}
