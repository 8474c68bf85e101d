/*
 * Builds a DetailsViewModel with bare collaborators and runs SelectedConnectionConverter on a walk
 * followed by two rides inside runBlocking. It then reads the rows posted to connectionItems, each
 * as its type, its segment and any wait. A separate test checks that ConnectionListAdapter creates
 * a view holder for every row type from 0 to 6.
 */
package app.tripplanner.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static testsupport.TestObjects.bare;

import app.dates.DateUtils2;
import app.location.LocationFinder;

import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import menu.MenuNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Connection;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.ConnectionSegment;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.details.DetailsViewModel;

/**
 * A chosen connection's detail rows: walk and ride rows, the wait between two rides, and the closing
 * row; the list builds a row view for each kind of step.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionDetailRowsTest {
    /**
     * Only the walked metres and the departure and arrival strings vary; the remaining slots are
     * fixed.
     */
    private static ConnectionSegment segment(Integer walked, String from, String to) {
        return new ConnectionSegment(null, null, walked, from, to, 1, "A", null, (short) 1, 2, "B", null, (short) 5,
                0, null, null, null, null, null, null, null, null, null, null, null);
    }

    @Test
    public void twoRidesAfterAWalkGetTheirWaitInMinutesBetweenThemAndTheLastOneTheClosingRow() throws Exception {
        MenuNavigator navigator = bare(MenuNavigator.class);
        // The navigator is created bare, so its carrier check is set by reflection to a function
        // that answers false for every carrier.
        Field check = MenuNavigator.class.getDeclaredField("carrierAllowedCheck");
        check.setAccessible(true);
        check.set(navigator, (Function1<String, Boolean>) carrier -> false);
        DetailsViewModel model = new DetailsViewModel(navigator, bare(TSPRepository.class), bare(LocationFinder.class), new DateUtils2());
        ConnectionSegment walk = segment(250, "2026-05-04T09:55:00+0200", "2026-05-04T10:00:00+0200");
        ConnectionSegment ride1 = segment(0, "2026-05-04T10:00:00+0200", "2026-05-04T10:05:40+0200");
        // Ride 2 starts at 10:17 after ride 1 ends at 10:05:40, a gap of 11 min 20 s, which is
        // expected as a wait of 11, so the seconds are dropped.
        ConnectionSegment ride2 = segment(0, "2026-05-04T10:17:00+0200", "2026-05-04T10:30:00+0200");
        Connection connection = new Connection(250, 35, 25, 12, (byte) 1, false, null, Arrays.asList(walk, ride1, ride2));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SelectedConnectionConverter(connection, model, null));

        List<String> rows = new ArrayList<>();
        for (DetailsViewModel.ConnectionItem item : model.connectionItems.getValue()) {
            // Segments are told apart by identity, and each row is encoded as its type, a segment
            // tag, and "=wait" when a wait is set.
            rows.add(item.type + (item.segment == walk ? "w" : item.segment == ride1 ? "r1" : "r2")
                    + (item.waitingTime != null ? "=" + item.waitingTime : ""));
        }
        // The walk gets types 1 and 3. Each ride gets 1 then 4. Ride 1 also gets 2, then 5
        // carrying the 11-minute wait. The last ride closes with 6.
        assertEquals(Arrays.asList("1w", "3w", "1r1", "4r1", "2r1", "5r1=11", "1r2", "4r2", "6r2"), rows);
    }

    @Test
    public void everyKindOfStepGetsItsRowView() {
        ConnectionListAdapter adapter = new ConnectionListAdapter(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Types 0 to 6 inclusive, seven in all, must each yield a holder.
        for (int type = 0; type <= 6; type++) {
            assertNotNull("row " + type, adapter.onCreateViewHolder(parent, type));
        }
    }
}
