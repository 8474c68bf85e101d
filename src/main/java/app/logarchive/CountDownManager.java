/*
 * Keeps keyed CountDown objects in one list and drives them by key: start, pause, resume, reset
 * and cancel. Lookups take the first entry with a matching key. getCountData creates an idle entry
 * so observers can attach before startTimer, which then restarts that same object and keeps their
 * LiveData. startLengths remembers each key's last start length for resetCountDown. Cancelling
 * finishes a timer and removes it, while pause and cancelQrcodeTimeout only mark it finished and
 * keep it for resume.
 */
package app.logarchive;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class CountDownManager {

    public final ArrayList<CountDown> timers = new ArrayList<>();

    /** The length each key's timer was last started with by startTimer, for resetCountDown. */
    public final java.util.HashMap<String, Long> startLengths = new java.util.HashMap<>();

    /**
     * Finishes the timer without removing it, so a later resume restarts it from its last
     * remaining time.
     */
    public static void cancelQrcodeTimeout(CountDownManager manager) {
        CountDown countDown = manager.findTimer("count_down_qrcode_timeout");
        if (countDown != null) countDown.finish();
    }

    public final void startTimer(String key, long displayDuration, long timeout) {
        var matches = new ArrayList();
        for (Object item : timers) {
            CountDown real = (CountDown) item;
            if (Objects.equals(real.key, key)) {
                matches.add(item);
            }
        }
        // Duplicate keys collapse to the last match; removeAll goes by identity because CountDown
        // keeps Object.equals, so only the earlier entries are removed.
        if (matches.size() > 1) {
            timers.removeAll(matches.subList(0, matches.size() - 1));
        }

        startLengths.put(key, displayDuration);
        CountDown countDown = findTimer(key);
        if (countDown != null) {
            countDown.leftTime = displayDuration;
            countDown.duration = timeout;
            // The timeout argument is stored as duration and used as the tick interval of the
            // restarted timer.
            countDown.start(countDown.leftTime, countDown.duration);
        } else {
            CountDown newCountDown = new CountDown(key, displayDuration, timeout);
            newCountDown.start(newCountDown.leftTime, newCountDown.duration);
            timers.add(newCountDown);
        }
    }

    public final MutableLiveData<CountDown.CountData> getCountData(String key) {
        CountDown timer = null;
        Iterator iterator = timers.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (Objects.equals(((CountDown) next).key, key)) {
                    timer = (CountDown) next;
                    break;
                }
            } else {
                timer = null;
                break;
            }
        }

        if (timer != null) {
            return timer.countData;
        } else {
            // Idle placeholder with zero time and interval; it stays unstarted until startTimer
            // for the same key reuses it.
            CountDown newTimer = new CountDown(key, 0, 0);
            timers.add(newTimer);
            return newTimer.countData;
        }
    }

    public final void resume(String key) {
        CountDown timer = findTimer(key);
        if (timer != null) {
            // finished is true only after pause or finish, so only those timers restart, from
            // leftTime; a timer that ran out keeps finished false and is left alone.
            if (timer.finished) {
                timer.start(timer.leftTime, timer.duration);
            }
        }
    }

    public final void pause(String key) {
        CountDown timer = findTimer(key);
        if (timer != null) {
            timer.finished = true;
            CountDownTimer t = timer.timer;
            if (t != null) t.cancel();
            timer.stateData.postValue(TimerState.PAUSE);
        }
    }

    public final boolean isRunning(String key) {
        CountDown timer = findTimer(key);
        if (timer != null) {
            // A timer that ran out has leftTime 0 and a paused one has finished set, so both count
            // as not running.
            return timer.leftTime > 0L && !timer.finished;
        }
        return false;
    }

    public final CountDown findTimer(String key) {
        for (Object item : timers) {
            CountDown timer = (CountDown) item;
            if (Objects.equals(timer.key, key)) {
                return timer;
            }
        }
        return null;
    }

    public static void cancelByKey(CountDownManager manager, String key) {
        ArrayList matches = new ArrayList();
        for (Object item : manager.timers) {
            CountDown it = (CountDown) item;
            if (Objects.equals(it.key, key)) {
                matches.add(item);
            }
        }
        // Each match posts null data and FINISHED before the list drops it.
        for (Object match : (Iterable) matches) {
            ((CountDown) match).finish();
        }

        manager.timers.removeAll(matches);
    }

    /** Whether a timer is held under key. */
    public final boolean exists(String key) {
        return findTimer(key) != null;
    }

    /** Resumes the timer of key when there is one and it is paused. */
    public final void resumeIfExists(String key) {
        resume(key);
    }

    /** Pauses the timer of key when there is one. */
    public final void pauseIfExists(String key) {
        pause(key);
    }

    /** Stops the timers of key and drops them. */
    public final void stopTimer(String key) {
        cancelByKey(this, key);
    }

    /** Drops the timers of key, stopping them first. */
    public final void remove(String key) {
        cancelByKey(this, key);
    }

    /** Stops the timers of key and drops them. */
    public final void cancelCountDown(String key) {
        cancelByKey(this, key);
    }

    /**
     * Starts the timer of key over with the length and tick it was last started with; a key
     * that was never started is left alone.
     */
    public final void resetCountDown(String key) {
        Long length = startLengths.get(key);
        CountDown countDown = findTimer(key);
        if (length != null && countDown != null) {
            // startTimer reuses countDown.duration as the interval and overwrites leftTime with
            // the stored length, so any progress since the last start is discarded.
            startTimer(key, length, countDown.duration);
        }
    }
}
