package story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.innompa.m2go.R;

/**
 * The stories slider as the check-in stories screen shows it (three slides, the screen told when
 * they end), driven by taps on its left and right halves.
 */
@RunWith(RobolectricTestRunner.class)
public class StoriesSliderTapTest {
    /** A host like the stories screen: it hears when the stories are over. */
    public static class Host extends FragmentActivity implements StoryFinishListener {
        int finished;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.stories_cico_fl_stories);
            setContentView(frame);
        }

        @Override
        public void onStoryFinished() {
            finished++;
        }
    }

    private static void tap(View side) {
        long now = SystemClock.uptimeMillis();
        side.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        side.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void tapsMoveThroughTheSlidesAndATapPastTheLastOneTellsTheScreen() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<StorySlide> slides = new ArrayList<>();
        for (String text : new String[]{"one", "two", "three"}) {
            TextView view = new TextView(host);
            view.setText(text);
            slides.add(new StorySlide(view));
        }
        StoriesSliderFragment slider = StoriesSliderFragment.Companion.newInstance(slides,
                R.drawable.stories_progress_front, R.drawable.stories_progress_front, R.drawable.stories_progress_back, 14);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.stories_cico_fl_stories, slider, null).commitNow();
        View back = slider.requireView().findViewById(R.id.left_side);
        View next = slider.requireView().findViewById(R.id.right_side);
        assertSame(slides.get(0).view, slider.activeView);

        tap(next);
        tap(next);
        assertEquals(2, slider.currentIndex);
        assertSame(slides.get(2).view, slider.activeView);
        tap(back);
        assertEquals(1, slider.currentIndex);
        assertSame(slides.get(1).view, slider.activeView);
        assertEquals(0, host.finished);

        tap(next);
        tap(next);
        assertEquals(1, host.finished);
        assertEquals(2, slider.currentIndex);
    }
}
