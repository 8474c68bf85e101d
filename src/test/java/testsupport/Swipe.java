package testsupport;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import pl.fenteto.innompa.m2go.R;

/** A finger's swipe across a swipe button: pressed at its start, moved to four fifths of its width, let go there. */
public final class Swipe {
    private Swipe() {
    }

    public static void across(View swipeButton) {
        View track = swipeButton.findViewById(R.id.swipe_button_background);
        long now = SystemClock.uptimeMillis();
        float y = track.getHeight() / 2f;
        float x = swipeButton.getWidth() * 0.8f;
        track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The swipe back across a checked swipe button (a trip under way): pressed, moved back to a quarter of its width, let go there. */
    public static void back(View swipeButton) {
        View track = swipeButton.findViewById(R.id.swipe_button_background);
        long now = SystemClock.uptimeMillis();
        float y = track.getHeight() / 2f;
        float x = swipeButton.getWidth() * 0.25f;
        track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, swipeButton.getWidth(), y, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y, 0));
    }
}
