/*
 * Drives the main screen at a 411 × 891 dp phone size, from the map under the start menu through a
 * stop's sheet to one departure. The test stores one stop with one line from a separate thread and
 * registers answers for the departures and trip-details calls. Then it opens `MainActivity` and
 * centres it on a location next to the stop. It polls until a marker titled "North" appears, taps
 * it, and follows the sheet's rows down to the departure details. `idle` advances both real time
 * and the main looper's clock. `drawn` and `firstRow` make each check fail unless the view is
 * actually laid out and visible.
 */
package app.mainui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.location.LocationStatus;
import app.stops.Line2;
import app.stops.Stop2;
import app.stops.StopDao;

import di.AppComponent;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.main.MainActivity;
import pl.fenteto.module.network.models.ApiTPEModel;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Line;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparture;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparturesResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Trip;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Platform;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripDetailsResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripStop;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerCallsKt;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/**
 * Jobs 17-19 at a phone's size: the main screen shows its map under the start menu; a tap on a
 * stop's marker shows the stop in the sheet with its next departures drawn as rows; its timetable
 * tab's line row shows the line's timetable, whose departure row shows the departure; the start
 * menu's wallet banner carries its words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class MainMapScreenTest {
    /**
     * Shared by the location the map is centred on, the stored stop's position (offset north) and
     * both trip stops.
     */
    private static final double LAT = 50.2649;
    private static final double LON = 19.0238;

    /**
     * Each round sleeps 10 ms of real time for background threads, then advances the main looper's
     * clock by 20 ms and runs what falls due. `idle(5)` thus moves the looper 100 ms.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /**
     * Drawn means non-null, shown (itself and every ancestor visible and attached) and with a
     * non-zero width and height.
     */
    private static boolean drawn(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /**
     * Fails on a view that exists but is hidden or has no size, before its text is read.
     */
    private static String text(MainActivity activity, int id) {
        TextView view = activity.findViewById(id);
        assertTrue(drawn(view));
        return view.getText().toString();
    }

    /**
     * Looks only at markers nested one level inside a `FolderOverlay`. A marker added straight to
     * the map's overlays is not found. Returns null when no title matches.
     */
    private static Marker marker(MapView map, String title) {
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof FolderOverlay) {
                for (Overlay item : ((FolderOverlay) overlay).getItems()) {
                    if (item instanceof Marker && title.equals(((Marker) item).getTitle())) {
                        return (Marker) item;
                    }
                }
            }
        }
        return null;
    }

    /** A finger put down and lifted on the map at the marker, then the wait for the tap to be taken as single. */
    private static void tap(MapView map, Marker marker) {
        // Converts the marker's geographic position to screen pixels through the map's current
        // projection. Passing null makes `toPixels` create the `Point`.
        Point at = map.getProjection().toPixels(marker.getPosition(), null);
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        // The up event comes 50 ms after the down at the same spot, so the two form a tap rather
        // than a drag.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        // Advancing the looper 500 ms passes the double-tap timeout, so the gesture is delivered
        // as a confirmed single tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Every trip stop sits at LAT/LON on platform "A". Only `order` and `name` differ.
     */
    private static TripStop tripStop(int order, String name) {
        return new TripStop(order, 0, new Platform(1, "A", 0.0, 0.0, Collections.emptyList(), null),
                PlannerCallsKt.Stop(order, name, -1, -1, LAT, LON, 0, 0, Collections.emptyList(), Collections.emptyList(), "",
                        null, null, null, null, null), null, null, null, null);
    }

    /** The first row a list draws, once its rows are in. */
    private static View firstRow(MainActivity activity, int list) throws InterruptedException {
        // The list may not be in the layout yet, so it is looked up again in each of up to 100
        // rounds of `idle(2)`. If it is still missing after that, the next assertion throws.
        RecyclerView rows = activity.findViewById(list);
        for (int i = 0; i < 100 && (rows == null || rows.getChildCount() == 0); i++) {
            idle(2);
            rows = activity.findViewById(list);
        }
        assertNotNull(rows.getLayoutManager());
        View row = rows.getChildAt(0);
        assertTrue(drawn(row));
        return row;
    }

    @Test
    public void theMapShowsAStopsDeparturesAndADeparture() throws Exception {
        // The stop DAO comes from the test application's generated component, so the activity
        // reads the same database.
        AppComponent component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        StopDao stops = component.selriRelDaoProvider.get();
        // The inserts run on their own thread because Room rejects queries on the main thread,
        // which the Robolectric test thread is. `join` makes the rows exist before the activity
        // starts.
        Thread insert = new Thread(() -> {
            // The stop lies 0.00116° of latitude, roughly 129 m, north of the location the map is
            // centred on.
            long local = stops.insertStop(new Stop2(0, 1, true, "", "S1", "1", "North", "", 1, null, null, null, "", "", 1, "", "",
                    LAT + 0.00116, LON, "", "", ""));
            stops.insertLine(new Line2(1, local, 1, "1", "", "", "Line 1", 1));
        });
        insert.start();
        insert.join();
        // A departure time 20 minutes from now with nanoseconds dropped, formatted as
        // yyyy-MM-ddTHH:mm:ss.
        String in20 = LocalDateTime.now().plusMinutes(20).withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        // Line "7", whose trip runs from "Old Town" to "Main Station". The rows read those two
        // names and the number later.
        PlannedDeparture departure = new PlannedDeparture(new Trip(new Line(7, 0, 0, "7", 0, "", (short) 0, 0, ""),
                700, 0, 0, "", "Old Town", null, "Main Station", true, false, false, false, null, null, null, null), in20, 0);
        // Registered before the activity is built, so the departures and trip-details requests
        // made from the sheet get these answers.
        FakeServers.answer(ApiTPEModel.class, "getDeparturesFromStop",
                a -> Response.success(new PlannedDeparturesResponse(Collections.singletonList(departure))));
        FakeServers.answer(ApiTPEModel.class, "getTripDetails", a -> Response.success(new TripDetailsResponse(
                Arrays.asList(tripStop(1, "Old Town"), tripStop(2, "Main Station")))));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);
        // The map is drawn under the start menu the screen opens with.
        assertTrue(drawn(activity.findViewById(R.id.main_mv)));
        assertEquals("Where do you want to go?", text(activity, R.id.start_menu_tv_search_input));
        // The start menu's wallet banner carries its words (the banner shows with the e-purse on).
        assertEquals("Available funds", ((TextView) activity.findViewById(R.id.start_menu_tv_available_funds)).getText().toString());
        assertEquals("PLN", ((TextView) activity.findViewById(R.id.start_menu_tv_currency)).getText().toString());

        Location here = new Location("gps");
        here.setLatitude(LAT);
        here.setLongitude(LON);
        // Centring on the found location makes the map load the stops around it, which adds the
        // markers searched for below.
        activity.center(here, LocationStatus.LOCATION_OBTAINED);
        MapView map = activity.findViewById(R.id.main_mv);
        Marker north = null;
        // Up to 200 rounds of `idle(2)` until a marker titled "North" exists.
        for (int i = 0; i < 200 && north == null; i++) {
            idle(2);
            north = marker(map, "North");
        }
        assertNotNull(north);
        // Centres the map on the marker, then draws it once into an off-screen bitmap of the map's
        // size. The marker and projection are then laid out at the new centre before `tap`
        // converts its position to pixels.
        map.getController().setCenter(north.getPosition());
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
        tap(map, north);
        idle(20);

        assertEquals("North", text(activity, R.id.stop_info_tv_name));
        // The first next-departures row shows line "7" and its destination, "Main Station".
        View next = firstRow(activity, R.id.next_departures_rv);
        assertEquals("7", ((TextView) next.findViewById(R.id.planned_departure_tv_number)).getText().toString());
        assertEquals("Main Station", ((TextView) next.findViewById(R.id.planned_departure_tv_name)).getText().toString());

        // The timetable tab lists the stop's lines; a line's row shows its timetable, whose departure row shows the departure.
        ((TabLayout) activity.findViewById(R.id.stop_info_tl)).getTabAt(1).view.performClick();
        idle(10);
        // The line row takes its origin and destination from the trip-details answer: "Old Town"
        // to "Main Station".
        View line = firstRow(activity, R.id.time_table_list_rv);
        assertEquals("Old Town", ((TextView) line.findViewById(R.id.item_line_time_table_tv_origin)).getText().toString());
        assertEquals("Main Station", ((TextView) line.findViewById(R.id.item_line_time_table_tv_destination)).getText().toString());
        line.performClick();
        idle(10);
        assertEquals("7", text(activity, R.id.time_table_tv_line_number));
        // Today's first timetable row opens the departure, whose details repeat the line number
        // and destination.
        View time = firstRow(activity, R.id.time_table_today_rv);
        time.performClick();
        idle(10);
        assertEquals("7", text(activity, R.id.departure_info_tv_line_number));
        assertEquals("Main Station", text(activity, R.id.departure_info_tv_destination));
    }
}
