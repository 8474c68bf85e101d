/*
 * Runs the rail ticket screen end to end under Robolectric. Stops are inserted straight into the
 * Room table rail_stops, FakeServers answers the connection search with one 75-minute ride, and
 * the activity starts from a RailTicketArgs intent. chooseStop picks each stop through its sheet
 * and checks the sheet's size and labels on the way, and waitForRows polls until a list is shown
 * with rows. The test then reads the duration text in the first result row.
 */
package app.rail.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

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
 * Rail connections: a connection's travel time reads in hours and minutes, in the
 * list as the screen draws it; the stop sheets list the stored stops with room, their header and field's hint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class RailConnectionDurationTest {

    /**
     * Polls up to 250 times, each round a 20 ms sleep and 20 ms of looper time, about five
     * seconds. The activity's view is tried first, and any SearchStopsSheetFragment with a view
     * then overrides it. Returns the last list found, which may still be null or empty once the
     * polling ends.
     */
    private static RecyclerView waitForRows(FragmentActivity activity, int listId) throws InterruptedException {
        RecyclerView list = null;
        for (int i = 0; i < 250 && (list == null || !list.isShown() || list.getChildCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            list = activity.findViewById(listId);
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SearchStopsSheetFragment && fragment.getView() != null) {
                    list = fragment.getView().findViewById(listId);
                }
            }
        }
        return list;
    }

    /** Taps the stop field, types the stop's name into the sheet that opens and taps the stop's row. */
    private static void chooseStop(FragmentActivity activity, int fieldId, String stop) throws InterruptedException {
        activity.findViewById(fieldId).performClick();
        RecyclerView stops = waitForRows(activity, R.id.rail_search_sheet_rv_stops);
        View sheet = stops.getRootView();
        // More than half the sheet's width and height, so a list collapsed to a sliver fails.
        assertTrue("the stop list has room", stops.getWidth() > sheet.getWidth() / 2 && stops.getHeight() > sheet.getHeight() / 2);
        // Two rows, one for each stop the test inserted, shown before anything is typed.
        assertEquals("both stored stops are listed", 2, stops.getChildCount());
        assertTrue(((TextView) sheet.findViewById(R.id.rail_search_sheet_tv_header)).length() > 0);
        assertTrue(((TextInputLayout) sheet.findViewById(R.id.rail_search_sheet_il_stop)).getHint().length() > 0);
        assertTrue(sheet.findViewById(R.id.rail_search_sheet_ib_close).getContentDescription().length() > 0);
        ((TextView) ((View) stops.getParent()).findViewById(R.id.rail_search_sheet_et_stop)).setText(stop);
        // After typing, this polls about five seconds until row 0 shows exactly the stop's name,
        // then taps it. Without a match it returns with nothing tapped.
        for (int i = 0; i < 250; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // The child count is checked first because getChildAt(0) returns null on an empty
            // list.
            TextView row = stops.getChildCount() == 0 ? null : stops.getChildAt(0).findViewById(R.id.rail_stop_tv_stop);
            if (row != null && stop.contentEquals(row.getText())) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
    }

    @Test
    public void aSeventyFiveMinuteTripReadsOneHourFifteen() throws Exception {
        AppComponent component = ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        // Each row is id, name, company id and IBNR. Both stops use company id "7", the same value
        // passed to the offer below.
        for (Object[] stop : new Object[][]{{10, "Krakow", "7", "IB10"}, {11, "Tarnow", "7", "IB11"}}) {
            component.appRoomProvider.get().getOpenHelper().getWritableDatabase()
                    .execSQL("INSERT INTO rail_stops (id, stop_name, company_id, ibnr) VALUES (?, ?, ?, ?)", stop);
        }
        Trip trip = new Trip(new Line(1, 0, 0, "IC", 0, "", (short) 0, 7, "Rail"),
                5, 0, 7, "Rail", "", null, "End", true, false, false, false, null, null, null, null);
        // Departure 07:00 and arrival 08:15 in the same +0200 offset give the 75 minutes, from
        // stop 10 to stop 11.
        ConnectionSegment ride = new ConnectionSegment(trip, null, null, "2026-05-04T07:00:00+0200", "2026-05-04T08:15:00+0200",
                10, "", null, (short) 0, 11, "", null, (short) 0, 78000, null, null, null, null, null, null, null, null, null, null,
                Arrays.asList(10, 11));
        FakeServers.answer(ApiTPEModel.class, "getConnectionsFromStopToStop", args -> Response.success(new SearchResponse(new SearchData(
                Collections.singletonList(new Connection(0, 0, 0, 0, (byte) 1, null, null, Collections.singletonList(ride))), null), 0, null)));
        ClockSource offer = new ClockSource("Rail", 1000, null, "B7", "7", "Rail Co", 3, 4, null, 1, 1,
                "Single", "Normal", null, null, null, null, null, null, null, null, null);
        Intent intent = new RailTicketArgs(offer, 1).createIntent(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, so its views exist before
        // the looper idles.
        FragmentActivity activity = Robolectric.buildActivity(BuyRailTicketActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        chooseStop(activity, R.id.search_rail_et_from_stop, "Krakow");
        chooseStop(activity, R.id.search_rail_et_to_stop, "Tarnow");
        RecyclerView connections = activity.findViewById(R.id.search_rail_rv_results);
        // Waits up to about five seconds for the results list to be shown with at least one row.
        for (int i = 0; i < 250 && (!connections.isShown() || connections.getChildCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertNotNull(connections.getLayoutManager());
        // Full decor-view width and a positive height mean the list is laid out below the fields,
        // not squeezed out.
        assertTrue("the list has room under the fields", connections.getHeight() > 0 && connections.getWidth() == activity.getWindow().getDecorView().getWidth());

        TextView duration = connections.getChildAt(0).findViewById(R.id.rail_details_tv_stopwatch_value);
        assertEquals(View.VISIBLE, duration.getVisibility());
        // 75 minutes splits into 1 hour and 15 minutes.
        assertEquals("1 h 15 min", duration.getText().toString());
    }
}
