/*
 * Sorts stops with a DistanceComparator anchored at a fixed point in Warsaw and checks that they
 * come out nearest first. It also checks that a stop with no coordinates lands after all the
 * located ones.
 */
package app.solbenex;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import app.melrerix.MelreRixResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DistanceComparatorTest {
    private static MelreRixResource stop(String code, Double latitude, Double longitude) {
        // Only the code and the two coordinates vary; every other constructor argument is null, 0
        // or false, so they cannot affect the order.
        return new MelreRixResource(null, null, null, null, code, null, null, latitude, longitude, 0, false, null, null, null);
    }

    @Test
    public void stopsAreOrderedNearestFirstAndAStopWithoutCoordinatesIsMeasuredFromZeroZero() {
        Location here = new Location("test");
        here.setLatitude(52.2297);
        here.setLongitude(21.0122);
        List<MelreRixResource> stops = new ArrayList<>(Arrays.asList(
                stop("krakow", 50.0647, 19.9450),
                stop("unknown", null, null),
                stop("near", 52.2300, 21.0130),
                stop("poznan", 52.4064, 16.9252)));

        // From the anchor, "near" is tens of metres away, Kraków about 250 km and Poznań about 280
        // km. The stop with null coordinates is expected last, as a point at 0,0 would be,
        // thousands of kilometres away.
        Collections.sort(stops, new DistanceComparator<MelreRixResource>(here));

        List<String> codes = new ArrayList<>();
        for (MelreRixResource stop : stops) {
            codes.add(stop.stopCode);
        }
        // The stop codes are compared instead of the objects, so a failure shows the wrong order
        // in readable form.
        assertEquals(Arrays.asList("near", "krakow", "poznan", "unknown"), codes);
    }
}
