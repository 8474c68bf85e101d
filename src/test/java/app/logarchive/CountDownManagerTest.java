/*
 * Runs CountDownManager timers on Robolectric's paused main looper and moves time forward by
 * idling it for a set duration, so ticks happen only inside advance. Timers are keyed by name.
 * getCountData may be called before startTimer and returns the same LiveData the timer later
 * fills. pause, resume and the cancel helpers look timers up by key and do not fail on unknown
 * keys.
 */
package app.logarchive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountDownManagerTest {
    private final CountDownManager manager = new CountDownManager();

    private static void advance(long millis) {
        // idleFor runs every message due within the span, including the timer's delayed ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void observedDataIsTheOneTheTimerLaterFillsAndItCountsDownToFinished() {
        MutableLiveData<CountDown.CountData> data = manager.getCountData("logout");
        assertFalse(manager.isRunning("logout"));
        // 3000 ms in total with a 1000 ms tick; after 1.1 s some time has gone, but not all of it.
        manager.startTimer("logout", 3000L, 1000L);
        assertSame(data, manager.getCountData("logout"));
        assertEquals(1, manager.timers.size());
        assertTrue(manager.isRunning("logout"));
        advance(1100);
        assertTrue(data.getValue().leftTime < 3000L && data.getValue().leftTime > 0L);
        // Another 3 s passes the total, so the last value is 0 left with the key, and the state is
        // FINISHED.
        advance(3000);
        assertEquals(new CountDown.CountData(0L, "logout"), data.getValue());
        assertEquals(TimerState.FINISHED, manager.findTimer("logout").stateData.getValue());
        assertFalse(manager.isRunning("logout"));
    }

    @Test
    public void pausedTimerStopsAndResumesFromWhatWasLeft() {
        manager.startTimer("qr", 5000L, 1000L);
        advance(2100);
        manager.pause("qr");
        // advance(0) runs only messages already due, letting the pause take effect before leftTime
        // is read.
        advance(0);
        CountDown timer = manager.findTimer("qr");
        long left = timer.leftTime;
        assertEquals(TimerState.PAUSE, timer.stateData.getValue());
        assertFalse(manager.isRunning("qr"));
        // Ten seconds later leftTime is unchanged, so a paused timer does not tick.
        advance(10000);
        assertEquals(left, timer.leftTime);
        manager.resume("qr");
        assertTrue(manager.isRunning("qr"));
        advance(0);
        // After resume, the first value published is the stored remainder, not the original 5000.
        assertEquals(left, timer.countData.getValue().leftTime);
        manager.resume("missing");
        manager.pause("missing");
        assertFalse(manager.isRunning("missing"));
    }

    @Test
    public void restartReplacesTheTimeAndCancelRemovesOrFinishes() {
        manager.startTimer("count_down_qrcode_timeout", 1000L, 500L);
        // Starting the same key again replaces the 1000 ms run with 8000 ms, so the timer is still
        // running after 2 s.
        manager.startTimer("count_down_qrcode_timeout", 8000L, 500L);
        advance(2000);
        assertTrue(manager.isRunning("count_down_qrcode_timeout"));
        // The QR timeout stays registered, but its data is cleared and its state set to FINISHED;
        // later ticks do not refill it.
        CountDownManager.cancelQrcodeTimeout(manager);
        advance(0);
        CountDown qr = manager.findTimer("count_down_qrcode_timeout");
        assertNull(qr.countData.getValue());
        assertEquals(TimerState.FINISHED, qr.stateData.getValue());
        advance(10000);
        assertNull(qr.countData.getValue());

        manager.startTimer("other", 1000L, 500L);
        // cancelByKey removes the timer from the map, leaving only the QR one.
        CountDownManager.cancelByKey(manager, "other");
        assertNull(manager.findTimer("other"));
        assertEquals(1, manager.timers.size());
    }
}
