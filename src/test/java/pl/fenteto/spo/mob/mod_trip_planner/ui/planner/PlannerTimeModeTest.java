/*
 * Drives PlannerViewModel's time choice through departure mode, arrival mode and "now", checking
 * searchParams.timeType, the stored dateTime and the time-selected flag after each step. The time
 * repository's dispatcher sits on an executor that discards every task, so no background time work
 * runs. The planner's own work runs unconfined on the test thread.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.bare;

import android.content.Context;
import app.cynofen.CynoFenProvider;
import app.filters.SearchFilters;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.resources.StringResources;
import filter.values.FilterValuesLoader;
import java.time.LocalDateTime;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.module.network.repository.ZTMRepository;
import truetime.TrueTimeClient;

/** The planner's time mode: a chosen time counts as "set to start" only in departure mode. */
@RunWith(RobolectricTestRunner.class)
public class PlannerTimeModeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void arrivalModeKeepsTheChosenTimeButNotAsADepartureAndNowClearsIt() throws Exception {
        // ExecutorsKt.from wraps an executor whose execute does nothing, so nothing dispatched to
        // this repository ever runs.
        TimeRepository time = new TimeRepository(new LogManager(null), TrueTimeClient.build(), ExecutorsKt.from(t -> { }));
        PlannerViewModel vm = new PlannerViewModel(bare(CynoFenProvider.class), bare(FilterValuesLoader.class),
                bare(ZTMRepository.class), bare(TSPRepository.class), new SearchFilters(context), time,
                Dispatchers.getUnconfined(), new StringResources(context));
        // A fixed time keeps the assertions independent of the clock.
        LocalDateTime at = LocalDateTime.of(2026, 5, 4, 7, 30);

        // In the default departure mode a chosen time counts as set to start, and the
        // time-selected flag turns true.
        vm.updateTimeSelected(at);
        assertTrue(vm.isTimeSetToStart());
        assertEquals(Boolean.TRUE, vm.getTimeSelected().getValue());

        // Switching to arrival sets timeType to "arrive". Choosing the same time again keeps it in
        // dateTime but clears both the start flag and the selected flag.
        vm.updateArrivalMode(true);
        assertEquals("arrive", vm.searchParams.timeType);
        vm.updateTimeSelected(at);
        assertEquals(at, vm.dateTime.getValue());
        assertFalse(vm.isTimeSetToStart());
        assertEquals(Boolean.FALSE, vm.getTimeSelected().getValue());

        // "Now" returns timeType to "departure", empties dateTime and leaves the start flag false.
        vm.setDepartureTimeImmediately();
        assertEquals("departure", vm.searchParams.timeType);
        assertNull(vm.dateTime.getValue());
        assertFalse(vm.isTimeSetToStart());
    }
}
