/*
 * Walks the rail ticket screen from choosing stations to the stop list in a connection's details.
 * Three stations are inserted into rail_stops, and FakeServers answers the search with one
 * two-hour ride from station 1 to station 3 via station 2. The activity starts from a
 * RailTicketArgs intent. pick taps a field and then the matching row in the
 * SearchStopsSheetFragment dialog, and idle pumps the looper between steps. The test then follows
 * the result row into RailConnectionDetailsFragment and expands its single segment's stops.
 */
package app.rail.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.findFragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import di.AppComponent;
import model.ClockSource;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.models.ApiTPEModel;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Connection;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.ConnectionSegment;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Line;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.SearchData;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.SearchResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Trip;
import pl.fenteto.spo.mob.quamedex.ui.sale.rail.BuyRailTicketActivity;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/**
 * Job 26: with both stations picked, the rail ticket screen lists the connection found; its "Show
 * stops" opens the connection's details, whose own "Show stops" lists the stops the train calls at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class RailConnectionStopsTest {
    /**
     * Shared by pick and the test, and set once the activity is built.
     */
    private FragmentActivity activity;

    /**
     * Twenty rounds of a 50 ms sleep and a full looper idle, about one second, for work that posts
     * its results back later.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Taps a station field and, in the picker it opens, the station's row. */
    private void pick(int field, String station) throws InterruptedException {
        activity.findViewById(field).performClick();
        idle();
        // The picker is a dialog, so its list is looked up through getDialog() rather than through
        // the activity's views.
        SearchStopsSheetFragment picker = findFragment(activity.getSupportFragmentManager(), SearchStopsSheetFragment.class);
        RecyclerView stations = picker.getDialog().findViewById(R.id.rail_search_sheet_rv_stops);
        // Taps every laid-out row whose text equals the station exactly. With no match, nothing is
        // tapped.
        for (int i = 0; i < stations.getChildCount(); i++) {
            TextView row = stations.getChildAt(i).findViewById(R.id.rail_stop_tv_stop);
            if (row.getText().toString().equals(station)) {
                row.performClick();
            }
        }
        idle();
    }

    @Test
    public void showStopsOpensTheConnectionsDetailsListingItsStops() throws Exception {
        AppComponent component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        SupportSQLiteDatabase db = component.appRoomProvider.get().getOpenHelper().getWritableDatabase();
        List<String> names = Arrays.asList("Krakow Glowny", "Tarnow", "Rzeszow");
        // Ids run from 1 to 3 with IBNR IB1 to IB3, all for company "7"; the ride below refers to
        // these ids.
        for (int i = 0; i < names.size(); i++) {
            db.execSQL("INSERT INTO rail_stops (id, stop_name, company_id, ibnr) VALUES (?, ?, ?, ?)",
                    new Object[]{i + 1, names.get(i), "7", "IB" + (i + 1)});
        }
        Trip trip = new Trip(new Line(1, 0, 0, "IC", 0, "", (short) 0, 7, "Rail"),
                5, 0, 7, "Rail", "", null, "End", true, false, false, false, null, null, null, null);
        // From station 1 to station 3, with only station 2 on its route.
        ConnectionSegment ride = new ConnectionSegment(trip, null, null, "2026-05-04T07:00:00+0200", "2026-05-04T09:00:00+0200",
                1, "", null, (short) 0, 3, "", null, (short) 0, 158000, null, null, null, null, null, null, null, null, null, null,
                Collections.singletonList(2));
        FakeServers.answer(ApiTPEModel.class, "getConnectionsFromStopToStop", args -> Response.success(new SearchResponse(
                new SearchData(Collections.singletonList(new Connection(0, 0, 0, 0, (byte) 1, null, null,
                        Collections.singletonList(ride))), null), 0, null)));
        ClockSource offer = new ClockSource("Rail", 1000, null, "B7", "7", "Rail Co", 3, 4, null, 1, 1,
                "Single", "Normal", null, null, null, null, null, null, null, null, null);
        Intent intent = new RailTicketArgs(offer, 1).createIntent(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(BuyRailTicketActivity.class, intent).setup().get();
        idle();

        pick(R.id.search_rail_et_from_stop, "Krakow Glowny");
        pick(R.id.search_rail_et_to_stop, "Rzeszow");

        RecyclerView results = activity.findViewById(R.id.search_rail_rv_results);
        // Waits through up to 50 rounds of idle, about 50 seconds at most, for the first result
        // row.
        for (int i = 0; i < 50 && results.getChildCount() == 0; i++) {
            idle();
        }
        assertTrue("the results have room", results.isShown() && results.getHeight() > 0);
        View connection = results.getChildAt(0);
        assertEquals("Krakow Glowny", ((TextView) connection.findViewById(R.id.rail_details_tv_from_value)).getText().toString());
        connection.findViewById(R.id.rail_details_tv_show_stops).performClick();
        idle();

        DialogFragment details = findFragment(activity.getSupportFragmentManager(), RailConnectionDetailsFragment.class);
        assertNotNull("the connection's details open", details);
        // The dialog's views are searched from its window's decor view.
        View sheet = details.getDialog().getWindow().getDecorView();
        assertEquals("Rzeszow", ((TextView) sheet.findViewById(R.id.rail_conn_details_tv_to_value)).getText().toString());
        RecyclerView segments = sheet.findViewById(R.id.rail_conn_details_rv);
        // One row, because the connection has a single ride.
        assertTrue(segments.getHeight() > 0 && segments.getChildCount() == 1);
        // The stops view is taken before the tap, so the same view is checked once it is expanded.
        TextView stops = segments.getChildAt(0).findViewById(R.id.item_rail_conn_tv_stops);
        segments.getChildAt(0).findViewById(R.id.item_rail_conn_tv_show_details).performClick();
        idle();
        assertTrue(stops.isShown());
        // The origin, the route's station and the destination, one per line.
        assertEquals("Krakow Glowny\nTarnow\nRzeszow", stops.getText().toString());
    }
}
