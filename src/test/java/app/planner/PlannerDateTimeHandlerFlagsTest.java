package app.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;

import android.content.Context;
import android.os.Looper;
import app.cynofen.CynoFenProvider;
import app.filters.SearchFilters;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.resources.StringResources;
import filter.values.FilterValuesLoader;
import java.lang.reflect.Field;
import java.time.LocalDateTime;
import kotlin.LazyKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.module.network.repository.ZTMRepository;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel;
import truetime.TrueTimeClient;

/** The date-time picker's result: (time, arrival, chosen) sets the planner's mode and time. */
@RunWith(RobolectricTestRunner.class)
public class PlannerDateTimeHandlerFlagsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void arrivalWithAChosenTimeThenDepartureNow() throws Exception {
        TimeRepository time = new TimeRepository(new LogManager(null), TrueTimeClient.build(), ExecutorsKt.from(t -> { }));
        PlannerViewModel vm = new PlannerViewModel(bare(CynoFenProvider.class), bare(FilterValuesLoader.class),
                bare(ZTMRepository.class), bare(TSPRepository.class), new SearchFilters(context), time,
                Dispatchers.getUnconfined(), new StringResources(context));
        PlannerFragment fragment = bare(PlannerFragment.class);
        Field delegate = PlannerFragment.class.getDeclaredField("viewModel$delegate");
        delegate.setAccessible(true);
        delegate.set(fragment, LazyKt.lazyOf(vm));
        PlannerDateTimeHandler handler = new PlannerDateTimeHandler(fragment);
        LocalDateTime at = LocalDateTime.of(2026, 5, 4, 7, 30);

        handler.invoke(at, true, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vm.isDeparture);
        assertEquals("arrive", vm.searchParams.timeType);
        assertEquals(at, vm.dateTime.getValue());

        handler.invoke(at, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vm.isDeparture);
        assertEquals("departure", vm.searchParams.timeType);
        assertNull(vm.dateTime.getValue());
    }
}
