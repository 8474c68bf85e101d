package pl.fenteto.innompa.module.core.ui.main;

import static org.junit.Assert.assertSame;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen's bottom menu gets its tab actions when its UI is bound, as on every other screen:
 * a tap on the planner tab reaches the navigator's planner action, started from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class MainBottomMenuSetupTest {

    @Test
    public void thePlannerTabOfTheMainScreenOpensThePlanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The planner action the application hands the navigator as it starts (MainApplication's set-up).
        AtomicReference<Object> startedFrom = new AtomicReference<>();
        activity.menuNavigator.plannerAction = context -> { startedFrom.set(context); return Unit.INSTANCE; };

        activity.binding.menuBottomComponent.binding.firstTab.performClick();

        assertSame(activity, startedFrom.get());
    }
}
