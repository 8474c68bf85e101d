package app.pinpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;


import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.innompa.m2go.R;
import testsupport.HostActivity;

/** The pad's final result: outside the m2go set-up the icon shows first, and the finish action runs only after it. */
@RunWith(RobolectricTestRunner.class)
public class PinPadResultFinishTest {
    @Test
    public void resultIconIsShownBeforeTheFinishActionRuns() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putInt("ARG_PIN_LENGTH", 4);
        args.putString("ARG_PIN_PAD_ACTION", PinPadAction.CHANGE_PIN.name());
        args.putBoolean("ARG_M2GO_CONFIG", false);
        PinPadFragment pad = new PinPadFragment();
        pad.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, pad).commitNow();

        AtomicInteger finished = new AtomicInteger();
        pad.showResultAndFinish(true, () -> { finished.incrementAndGet(); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, finished.get());

        for (int i = 0; i < 150 && finished.get() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(finished.get() > 0);
        // The finish action runs once, however long the pad stays before the main thread gets to it.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished.get());
    }
}
