package app.tripplanner.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Connection;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.ConnectionSegment;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner.BottomSheetResultsFragment;
import testsupport.TestApp;

/**
 * Job 23: a connection chosen on the planner's results opens its details, with the route's ends and
 * the title in the header and the connection's steps drawn as rows.
 */
@RunWith(RobolectricTestRunner.class)
// A phone's screen: the details fit the route into the map less a 200 px border each side
// (DetailsFragment.pickPositiveOffset), which Robolectric's default 320 px wide screen leaves none of.
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class ConnectionDetailsScreenTest {

    @Test
    public void theChosenConnectionsDetailsShowItsEnds() {
        FragmentActivity activity = Robolectric.buildActivity(PlannerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ConnectionSegment walk = new ConnectionSegment(null, null, 400, "2030-01-01T10:00:00+01:00", "2030-01-01T10:05:00+01:00",
                1, "Rynek", null, (short) 0, 2, "Dworzec", null, (short) 1, 400, 400, null, null, 1, 0, null,
                Arrays.asList(new ConnectionSegment.Point(50.06, 19.94), new ConnectionSegment.Point(50.07, 19.95)), null, null, null, null);
        Connection connection = new Connection(400, 5, 0, 0, (byte) 0, false, null, Collections.singletonList(walk));

        // What a tap on a result row calls (ConnectionsAdapter's click listener).
        Fragment planner = activity.getSupportFragmentManager().findFragmentById(R.id.planner_fl_placeholder);
        for (Fragment child : planner.getChildFragmentManager().getFragments()) {
            if (child instanceof BottomSheetResultsFragment) {
                ((BottomSheetResultsFragment) child).onConnectionSelected(connection, "5 min", "Dworzec");
            }
        }
        ShadowLooper.idleMainLooper();

        assertEquals("Rynek", ((TextView) activity.findViewById(R.id.bts_tv_origin)).getText().toString());
        assertEquals("Dworzec", ((TextView) activity.findViewById(R.id.bts_tv_destination)).getText().toString());
        assertEquals("5 min", ((TextView) activity.findViewById(R.id.bts_tv_duration)).getText().toString());
        assertEquals("Connection details", ((TextView) activity.findViewById(R.id.bts_tv_nav_header)).getText().toString());

        // The connection's steps are drawn as rows with room: the start, the walk, the end.
        RecyclerView steps = activity.findViewById(R.id.bts_rv);
        for (int i = 0; i < 100 && steps.getChildCount() < 3; i++) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, steps.getChildCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View row = steps.getChildAt(i);
            assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
            TextView name = row.findViewById(i == 1 ? R.id.item_list_connection_tv_desc : R.id.item_list_connection_tv_stop_name);
            assertTrue(name.getWidth() > 0 && name.getHeight() > 0);
            names.add(name.getText().toString());
        }
        assertEquals("Rynek", names.get(0));
        assertEquals("Dworzec", names.get(2));
    }
}
