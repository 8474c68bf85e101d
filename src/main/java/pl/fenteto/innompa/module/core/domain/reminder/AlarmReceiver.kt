/*
 * Turns an alarm broadcast into a high-priority reminder notification with yes and no actions. The
 * broadcast must carry an Intent under EXTRA_INTENT, and without one nothing is shown. That
 * carried intent holds the reminder text, the delay in minutes and a process id. The id decides
 * what the actions open: the carried intent itself while the process named after the package still
 * has that pid, otherwise another Intent nested inside it under EXTRA_INTENT.
 */
package pl.fenteto.innompa.module.core.domain.reminder

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import pl.fenteto.innompa.m2go.R

class AlarmReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
        intent?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.let { safeIntent ->
            val channelId = context.getString(R.string.reminders_notification_channel_id)
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningApps = activityManager.runningAppProcesses
            var intentToSend: Intent?
            val pid = safeIntent.getIntExtra(Intent.ACTION_PROCESS_TEXT, -1)
            // True only when a process named after the package exists and its pid equals the
            // stored one. A missing extra gives -1 and no matching process gives null, so either
            // case takes the background path. The same happens when the app's process has since
            // restarted with a new pid.
            val isAppOnForeground = runningApps.find { it.processName == context.packageName }?.pid == pid
            val delayTime  = safeIntent.getIntExtra("ReminderDelayInMinutes", -1)
            // The yes action stamps 12 into both the action and EXTRA_KEY_EVENT, and carries the
            // text and the delay; the no action below stamps 11. Both PendingIntents use request
            // code 0 with FLAG_UPDATE_CURRENT, and extras play no part in matching PendingIntents,
            // so the differing action strings are what keep the two apart.
            val yesPendingIntent = if (isAppOnForeground) {
                safeIntent.apply {
                    putExtra(Intent.EXTRA_KEY_EVENT, 12)
                    action = "12"
                    putExtra(Intent.EXTRA_TEXT, this.getStringExtra(Intent.EXTRA_TEXT))
                    putExtra("ReminderDelayInMinutes", delayTime)
                }
                PendingIntent.getActivity(context, 0, safeIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                // Background path: the action opens the Intent nested in the carried one rather
                // than the carried one itself.
                intentToSend = safeIntent.getParcelableExtra(Intent.EXTRA_INTENT)
                intentToSend?.let {
                    it.action = "12"
                    it.putExtra(Intent.EXTRA_KEY_EVENT, 12)
                    it.putExtra(Intent.EXTRA_TEXT, safeIntent.getStringExtra(Intent.EXTRA_TEXT))
                    it.putExtra("ReminderDelayInMinutes", delayTime)
                }

                PendingIntent.getActivity(context, 0, intentToSend, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }

            val yesAction = NotificationCompat.Action.Builder(
                R.drawable.ic_success,
                context.getString(R.string.reminder_action_yes),
                yesPendingIntent
            ).build()
            // In the foreground case this reuses the intent already tagged for yes. It keeps the
            // text and delay extras, and only the action and EXTRA_KEY_EVENT change to 11.
            val noPendingIntent = if (isAppOnForeground) {
                safeIntent.apply {
                    putExtra(Intent.EXTRA_KEY_EVENT, 11)
                    action = "11"
                }
                PendingIntent.getActivity(context, 0, safeIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                intentToSend = safeIntent.getParcelableExtra(Intent.EXTRA_INTENT)
                intentToSend?.let {
                    it.putExtra(Intent.EXTRA_KEY_EVENT, 11)
                    it.action = "11"
                }
                PendingIntent.getActivity(context, 0, intentToSend, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }
            val noAction = NotificationCompat.Action.Builder(
                R.drawable.ic_error_circle_48,
                context.getString(R.string.reminder_action_no),
                noPendingIntent
            ).build()

            // The content text formats the reminder string with the carried text, and auto-cancel
            // removes the notification once it is tapped.
            val notification = NotificationCompat.Builder(context, channelId)
                .setContentText(context.getString(R.string.reminder_content_cico, safeIntent.getStringExtra(Intent.EXTRA_TEXT)))
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setAutoCancel(true)
                .setCategory(Notification.CATEGORY_REMINDER)
                .setPriority(Notification.PRIORITY_HIGH)
                .addAction(yesAction)
                .addAction(noAction)
                .build()

            // Because the id is always 10, a new reminder replaces any one still showing instead
            // of stacking.
            notificationManager.notify(10, notification)
        }
    }
}
