/*
 * One keyed countdown that publishes its remaining time and its state through two LiveData fields.
 * start cancels any running CountDownTick, posts the starting time and ACTIVE, then starts a fresh
 * tick, which writes each remaining time back into leftTime and countData. finish, and pause in
 * CountDownManager, set finished, which keeps a late onFinish from posting; finish also posts null
 * countData and FINISHED. Values are sent with postValue, so these calls can come from any thread,
 * and only the last of several posts made before the main thread runs is delivered.
 */
package app.logarchive;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

public final class CountDown {

    public final String key;
    public boolean finished;
    /**
     * Last remaining time in ms; each tick overwrites it, so a restart through
     * CountDownManager.resume continues from here.
     */
    public long leftTime;
    public long duration;
    public CountDownTick timer;
    public final MutableLiveData<CountData> countData = new MutableLiveData<>();
    public final MutableLiveData<TimerState> stateData = new MutableLiveData<>();

    public CountDown(String key, long leftTime, long duration) {
        this.key = key;
        this.leftTime = leftTime;
        this.duration = duration;
    }

    public static final class CountData {

        public final long leftTime;
        public final String key;

        public CountData(long leftTime, String key) {
            this.leftTime = leftTime;
            this.key = key;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (!(o instanceof CountData)) return false;
            {
                CountData other = (CountData) o;

                if (this.leftTime != other.leftTime) return false;
                if (!Objects.equals(this.key, other.key)) return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: leftTime 5000 and a key whose hash is h give 31 * 5000 + h.
            int result = java.lang.Long.hashCode(leftTime);
            result = 31 * result + key.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "CountData(leftTime=" + leftTime + ", key=" + key + ')';
        }
    }

    public static final class CountDownTick extends CountDownTimer {
        public final CountDown countDown;

        public CountDownTick(long millisInFuture, long countDownInterval, CountDown countDown) {
            super(millisInFuture, countDownInterval);
            this.countDown = countDown;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            countDown.leftTime = millisUntilFinished;
            countDown.countData.postValue(new CountData(millisUntilFinished, countDown.key));
        }

        @Override
        public void onFinish() {
            // Skipped when finish or pause already marked the countdown; otherwise the remaining
            // time drops to 0 and FINISHED is posted.
            if (!countDown.finished) {
                countDown.leftTime = 0;
                countDown.countData.postValue(new CountData(0, countDown.key));
                countDown.stateData.postValue(TimerState.FINISHED);
            }
        }
    }

    public void start(long millisInFuture, long countDownInterval) {
        finished = false;
        CountDownTimer prev = timer;
        if (prev != null) prev.cancel();
        countData.postValue(new CountData(millisInFuture, key));
        timer = new CountDownTick(millisInFuture, countDownInterval, this);
        stateData.postValue(TimerState.ACTIVE);
        CountDownTimer t = timer;
        if (t != null) t.start();
    }

    public void finish() {
        finished = true;
        // null tells observers there is no countdown to show, as opposed to the 0 posted on a
        // natural finish.
        countData.postValue(null);
        CountDownTimer t = timer;
        if (t != null) t.cancel();
        timer = null;
        stateData.postValue(TimerState.FINISHED);
    }
}
