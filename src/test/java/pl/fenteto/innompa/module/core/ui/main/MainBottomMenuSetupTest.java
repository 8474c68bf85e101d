package pl.fenteto.innompa.module.core.ui.main;

import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import static org.junit.Assert.assertSame;

import app.logarchive.LogManager;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.LazyKt;
import kotlin.Unit;

import menu.MenuNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;
import ui.binding2.ActivityMainBinding;

/**
 * The main screen's bottom menu gets its tab actions when its UI is bound, as on every other screen:
 * a tap on the planner tab reaches the navigator's planner action, started from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainBottomMenuSetupTest {

    @Test
    public void thePlannerTabOfTheMainScreenOpensThePlanner() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        BottomMenuComponent menu = new BottomMenuComponent(activity);
        ActivityMainBinding binding = bare(ActivityMainBinding.class);
        set(ActivityMainBinding.class, binding, "menuBottomComponent", menu);
        activity.binding = binding;
        set(MainActivity.class, activity, "viewModel$delegate", LazyKt.lazyOf(bare(MainViewModel.class)));
        MenuNavigator navigator = bare(MenuNavigator.class);
        set(MenuNavigator.class, navigator, "logRepository", new LogManager(null));
        AtomicReference<Object> startedFrom = new AtomicReference<>();
        navigator.plannerAction = context -> { startedFrom.set(context); return Unit.INSTANCE; };
        activity.menuNavigator = navigator;

        try {
            activity.bindUI();
        } catch (RuntimeException rest) {
            // The rest of the screen (map, banner, bus) needs the full app; only the menu is checked.
        }
        menu.binding.firstTab.performClick();

        assertSame(activity, startedFrom.get());
    }
}
