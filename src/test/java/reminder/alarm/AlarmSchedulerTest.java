/*
 * Checks that AlarmScheduler sets one exact alarm on the system AlarmManager, read back through
 * Robolectric's ShadowAlarmManager. The alarm's pending broadcast targets AlarmReceiver and
 * carries the intent given to setIntent. The title and delay extras are put on that intent for the
 * "skup" module with a non-empty title. They are not added for another module or an empty title,
 * and nothing is scheduled while exact alarms are not allowed. Each test calls setIntent before
 * scheduleAlarm.
 */
package reminder.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowSystem;

import pl.fenteto.innompa.module.core.domain.reminder.AlarmReceiver;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    private final AlarmScheduler scheduler = new AlarmScheduler(context);
    private final Intent tripIntent = new Intent("open.trip");

    /**
     * The exact-alarm permission is a static shadow setting. Restoring it after each test keeps
     * the denial in the last test from carrying into other tests.
     */
    @After
    public void allowExactAlarms() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    @Test
    public void reminderFiresTheReceiverAfterTheGivenMinutesCarryingTheCallersIntent() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        scheduler.setIntent(tripIntent);
        // The trigger time is checked against a window between two reads of the shadow clock, each
        // plus the delay.
        long before = ShadowSystem.currentTimeMillis();
        scheduler.scheduleAlarm(15, "Bus 52", "skup");
        long after = ShadowSystem.currentTimeMillis();

        assertEquals(1, alarms.getScheduledAlarms().size());
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // 15 minutes is 15 * 60 * 1000 = 900000 ms.
        assertTrue(alarm.getTriggerAtMs() >= before + 900000L && alarm.getTriggerAtMs() <= after + 900000L);
        // It is an alarm-clock alarm: its AlarmClockInfo holds the same trigger time.
        assertEquals(alarm.getTriggerAtMs(), alarm.getAlarmClockInfo().getTriggerTime());
        ShadowPendingIntent pending = shadowOf(alarm.operation);
        assertTrue(pending.isBroadcast());
        assertEquals(AlarmScheduler.REQUEST_ID, pending.getRequestCode());
        Intent fired = pending.getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        // The caller's intent travels as the broadcast's EXTRA_INTENT, with the title as
        // EXTRA_TEXT and the delay in minutes as its own extra.
        Intent carried = fired.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("open.trip", carried.getAction());
        assertEquals("Bus 52", carried.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(15, carried.getIntExtra("ReminderDelayInMinutes", -1));

        // cancelAlarm removes the scheduled alarm, so none are left.
        scheduler.cancelAlarm();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void otherModulesGetNoDelayExtraAndEmptyTitleIsNotAdded() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        scheduler.setIntent(tripIntent);
        scheduler.scheduleAlarm(5, "", "other");
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The test checks the caller's own intent object, so any extras added by scheduleAlarm
        // would show on it.
        assertFalse(tripIntent.hasExtra(Intent.EXTRA_TEXT));
        assertFalse(tripIntent.hasExtra("ReminderDelayInMinutes"));
    }

    @Test
    public void withoutExactAlarmPermissionNothingIsScheduledOrAdded() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        scheduler.setIntent(tripIntent);
        scheduler.scheduleAlarm(10, "Tram 4", "skup");
        assertNull(alarms.peekNextScheduledAlarm());
        // A null getExtras means no extra at all was put on the intent.
        assertNull(tripIntent.getExtras());
    }
}
