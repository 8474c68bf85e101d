/*
 * Stores one stop at the given coordinates with two line rows pointing at it, opens `MainActivity`
 * at phone size and centres it just north of the stop. The test then polls the map for
 * `NearestStopOverlay` items inside its folder overlays. It asserts exactly one marker for the
 * stop, titled with its name and carrying both line numbers in the order stored.
 */
package app.mainui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import app.location.LocationStatus;
import app.map.overlay2.NearestStopOverlay;
import app.stops.Line2;
import app.stops.Stop2;
import app.stops.StopDao;

import di.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.main.MainActivity;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine;
import testsupport.TestApp;

/** Job 17: a stored stop served by two lines is drawn on the main map once, with both lines. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class MainStopMarkersTest {
    private static final double LAT = 54.3507;
    private static final double LON = 18.6466;

    @Test
    public void aStopWithTwoLinesIsOneMarkerWithBothLines() throws Exception {
        AppComponent component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        StopDao stops = component.selriRelDaoProvider.get();
        // Inserts off the main thread, which Room requires. Both `Line2` rows use the local id
        // returned for the stop, so the two lines belong to the same stop.
        Thread insert = new Thread(() -> {
            long local = stops.insertStop(new Stop2(101, true, "", "S101", "1", "Brama Oliwska", "", 101, null, null, null,
                    "", "", 1, "", "", LAT, LON, "", "", ""));
            stops.insertLine(new Line2(local, 101, "8", "", "", "Line 8", 8));
            stops.insertLine(new Line2(local, 101, "12", "", "", "Line 12", 12));
        });
        insert.start();
        insert.join();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MapView map = activity.findViewById(R.id.main_mv);

        Location here = new Location("gps");
        // Centres 0.001° of latitude, about 111 m, north of the stop.
        here.setLatitude(LAT + 0.001);
        here.setLongitude(LON);
        activity.center(here, LocationStatus.LOCATION_OBTAINED);
        List<NearestStopOverlay> markers = new ArrayList<>();
        // Scans up to 200 rounds, draining the main looper each time. Markers are collected only
        // while the list is still empty, so the count comes from a single pass over the overlays.
        // It sleeps 20 ms between rounds that find nothing.
        for (int i = 0; i < 200 && markers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Overlay overlay : map.getOverlays()) {
                if (overlay instanceof FolderOverlay) {
                    for (Overlay item : ((FolderOverlay) overlay).getItems()) {
                        if (item instanceof NearestStopOverlay) {
                            markers.add((NearestStopOverlay) item);
                        }
                    }
                }
            }
            if (markers.isEmpty()) {
                Thread.sleep(20);
            }
        }

        // Two lines on one stop must give one marker, not one marker per line.
        assertEquals(1, markers.size());
        assertEquals("Brama Oliwska", markers.get(0).getTitle());
        List<String> lines = new ArrayList<>();
        // The line numbers come from the marker's `nearestStop`, and are expected in the order the
        // lines were inserted: "8", then "12".
        for (PassingLine line : markers.get(0).nearestStop.getPassingLines()) {
            lines.add(line.getLineNumberString());
        }
        assertEquals("[8, 12]", lines.toString());
    }
}
