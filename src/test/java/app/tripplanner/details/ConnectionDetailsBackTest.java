package app.tripplanner.details;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.planner.PlannerFragment;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Connection;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.ConnectionSegment;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner.BottomSheetResultsFragment;
import testsupport.TestApp;

/** Job 23: the back arrow of a connection's details goes back to the planner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class ConnectionDetailsBackTest {

    @Test
    public void theBackArrowReturnsToThePlanner() {
        FragmentActivity activity = Robolectric.buildActivity(PlannerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ConnectionSegment walk = new ConnectionSegment(null, null, 400, "2030-01-01T10:00:00+01:00", "2030-01-01T10:05:00+01:00",
                1, "Rynek", null, (short) 0, 2, "Dworzec", null, (short) 1, 400, 400, null, null, 1, 0, null,
                Arrays.asList(new ConnectionSegment.Point(50.06, 19.94), new ConnectionSegment.Point(50.07, 19.95)), null, null, null, null);
        Connection connection = new Connection(400, 5, 0, 0, (byte) 0, false, null, Collections.singletonList(walk));
        // What a tap on a result row calls (ConnectionsAdapter's click listener); the results list
        // draws no row here yet (its row layout and sheet are the planner's own items).
        Fragment planner = activity.getSupportFragmentManager().findFragmentById(R.id.planner_fl_placeholder);
        for (Fragment child : planner.getChildFragmentManager().getFragments()) {
            if (child instanceof BottomSheetResultsFragment) {
                ((BottomSheetResultsFragment) child).onConnectionSelected(connection, "5 min", "Dworzec");
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.planner_fl_placeholder) instanceof DetailsFragment);

        activity.findViewById(R.id.bts_tv_nav_back).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue("the planner is shown again",
                activity.getSupportFragmentManager().findFragmentById(R.id.planner_fl_placeholder) instanceof PlannerFragment);
    }
}
