package story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.main.MainActivity;
import pl.fenteto.innompa.module.core.ui.stories_cico.StoriesCicoActivity;

/**
 * The stories slider of the check-in stories screen (three slides, the screen told when they end,
 * which ends the stories), driven by taps on its left and right halves. The stories are reached
 * from the main screen, whose menu the navigator then serves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class StoriesSliderTapTest {

    private static void tap(View side) {
        long now = SystemClock.uptimeMillis();
        side.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        side.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The screen's slider once it holds its stories and is laid out, frames passing 16 ms at a time. */
    private static StoriesSliderFragment slider(StoriesCicoActivity screen) throws InterruptedException {
        StoriesSliderFragment slider = null;
        for (int i = 0; i < 100 && (slider == null || slider.stories == null || slider.getView() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            slider = (StoriesSliderFragment) screen.getSupportFragmentManager().findFragmentById(R.id.stories_cico_fl_stories);
        }
        return slider;
    }

    @Test
    public void tapsMoveThroughTheSlidesAndATapPastTheLastOneTellsTheScreen() throws Exception {
        // Frames pass only as the test lets them (16 ms each): each slide's 3 s progress stays short of its end.
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        StoriesCicoActivity screen = Robolectric.buildActivity(StoriesCicoActivity.class).setup().get();
        // The first slide shows the check-in range, read from the stored parameters off the main thread.
        StoriesSliderFragment slider = slider(screen);
        List<StorySlide> slides = slider.stories;
        View back = slider.requireView().findViewById(R.id.left_side);
        View next = slider.requireView().findViewById(R.id.right_side);
        // The skip button is shown only when asked (these stories don't).
        assertEquals(View.GONE, slider.requireView().findViewById(R.id.skip_button).getVisibility());
        assertEquals(3, slides.size());
        assertSame(slides.get(0).view, slider.activeView);

        tap(next);
        tap(next);
        assertEquals(2, slider.currentIndex);
        assertSame(slides.get(2).view, slider.activeView);
        tap(back);
        assertEquals(1, slider.currentIndex);
        assertSame(slides.get(1).view, slider.activeView);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());

        tap(next);
        tap(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen ends the stories", screen.isFinishing());
        assertEquals(2, slider.currentIndex);
    }

    /**
     * The system recreates the stories screen (a rotation): the new screen, given the old one's saved state, takes a tap on
     * its left side before and after its slides are bound again, and shows the first slide.
     */
    @Test
    public void aRecreatedStoriesScreenTakesATapOnItsLeftSide() throws Exception {
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<StoriesCicoActivity> before = Robolectric.buildActivity(StoriesCicoActivity.class).setup();
        slider(before.get());
        Bundle saved = new Bundle();
        before.pause().stop().saveInstanceState(saved).destroy();

        StoriesCicoActivity screen = Robolectric.buildActivity(StoriesCicoActivity.class).setup(saved).get();
        tap(screen.findViewById(R.id.left_side));
        StoriesSliderFragment slider = slider(screen);
        tap(slider.requireView().findViewById(R.id.left_side));

        assertSame(slider.stories.get(0).view, slider.activeView);
        assertFalse(screen.isFinishing());
    }
}
