/*
 * Calls the planner's date-time handler directly, without opening its picker, and checks three
 * view-model fields after each result: isDeparture, the search parameters' timeType and the
 * dateTime value. An arrival with a chosen time is applied first, then a departure with nothing
 * chosen, so the second call must also clear what the first set.
 */
package app.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.LocalDateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel;

/** The date-time picker's result: (time, arrival, chosen) sets the planner's mode and time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class PlannerDateTimeHandlerFlagsTest {

    @Test
    public void arrivalWithAChosenTimeThenDepartureNow() throws Exception {
        PlannerFragment fragment = PlannerConnectionSearchTest.opened();
        PlannerViewModel vm = fragment.getViewModel();
        PlannerDateTimeHandler handler = new PlannerDateTimeHandler(fragment);
        LocalDateTime at = LocalDateTime.of(2026, 5, 4, 7, 30);

        handler.invoke(at, true, true);
        // Idling the main looper lets any work the handler queued on it run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vm.isDeparture);
        assertEquals("arrive", vm.searchParams.timeType);
        assertEquals(at, vm.dateTime.getValue());

        handler.invoke(at, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vm.isDeparture);
        assertEquals("departure", vm.searchParams.timeType);
        // A departure with no chosen time is kept as null, not as the time passed in.
        assertNull(vm.dateTime.getValue());
    }
}
