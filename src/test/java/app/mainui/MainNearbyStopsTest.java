package app.mainui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import app.location.LocationStatus;
import app.stops.Line2;
import app.stops.Stop2;
import app.stops.StopDao;

import di.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop;
import testsupport.TestApp;

/** Job 17: the main map lists the stored stops within the search radius of the location found, with their distances. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MainNearbyStopsTest {
    private static final double LAT = 50.2649;
    private static final double LON = 19.0238;

    /** Stores a stop with one passing line (the stops are read joined with their lines). */
    private static void store(StopDao stops, int id, String name, double latitude, double longitude) {
        long local = stops.insertStop(new Stop2(0, id, true, "", "S" + id, "1", name, "", id, null, null, null, "", "", 1, "", "",
                latitude, longitude, "", "", ""));
        stops.insertLine(new Line2(id, local, id, String.valueOf(id), "", "", "Line " + id, id));
    }

    @Test
    public void theStopsNearTheLocationFoundAreListed() throws Exception {
        AppComponent component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        StopDao stops = component.selriRelDaoProvider.get();
        Thread insert = new Thread(() -> {
            store(stops, 1, "North", LAT + 0.00116, LON);
            store(stops, 2, "East", LAT, LON + 0.003124);
            store(stops, 3, "Far", LAT + 0.02, LON);
            store(stops, 4, "Swapped", LON, LAT);
        });
        insert.start();
        insert.join();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Location here = new Location("gps");
        here.setLatitude(LAT);
        here.setLongitude(LON);
        // The lists as they come: the map, now drawn, also lists the stops around its centre as it
        // moves (a little north of the location, MainViewModel.mapOffset), and a newer request
        // cancels an older one, so which lists arrive varies. Each lists the two stops within reach
        // and no other (the stop stored with its coordinates swapped is far), North the nearer.
        List<List<NearestStop>> lists = new ArrayList<>();
        activity.getViewModel().getStops().observeForever(lists::add);
        activity.center(here, LocationStatus.LOCATION_OBTAINED);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<Map<String, Integer>> found = new ArrayList<>();
        for (List<NearestStop> list : new ArrayList<>(lists)) {
            if (list != null && !list.isEmpty()) {
                Map<String, Integer> distances = new TreeMap<>();
                for (NearestStop stop : list) {
                    distances.put(stop.getStopName(), stop.getDistanceMeters());
                }
                found.add(distances);
            }
        }
        assertFalse("no stops listed", found.isEmpty());
        for (Map<String, Integer> distances : found) {
            assertEquals(String.valueOf(found), "[East, North]", String.valueOf(distances.keySet()));
            assertTrue(String.valueOf(found), distances.get("North") < distances.get("East"));
        }
    }
}
