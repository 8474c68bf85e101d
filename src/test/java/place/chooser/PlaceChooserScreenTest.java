/*
 * Runs the place chooser asked for a start place on a phone-sized screen. The test checks the
 * laid-out header, map and start button, with the end button gone. It then moves the map so the
 * faked reverse search fills in the address under the pin, and checks that the start button starts
 * the planner activity. A real sleep and an advance of the paused looper's clock are repeated in
 * short steps, so posted and delayed work can run.
 */
package place.chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.models.ApiPhotonModel;
import pl.fenteto.module.network.models.photon.FeatureRev;
import pl.fenteto.module.network.models.photon.Geometry;
import pl.fenteto.module.network.models.photon.PhotonSearchReverseResponse;
import pl.fenteto.module.network.models.photon.PropertiesRev;
import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerActivity;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/**
 * Job 22 at a phone's size: asked for a start, the place chooser shows its header and only the
 * start button, with words; moving the map shows the address under the pin, and the start button
 * opens the planner with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class PlaceChooserScreenTest {

    /**
     * Counts a view as drawn only if it exists, it and its ancestors are visible, and layout gave
     * it a non-zero width and height.
     */
    private static boolean drawn(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /**
     * Each step sleeps 20 ms of real time for background work, then advances the paused main
     * looper by 20 ms so tasks posted with a delay also run.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    @Test
    public void askedForAStartItShowsTheAddressUnderThePinAndSetsItAsTheStart() throws Exception {
        // Every reverse search answers with one unnamed feature, so the address text comes from
        // street, postcode and district.
        FakeServers.answer(ApiPhotonModel.class, "searchReverse", a -> Response.success(new PhotonSearchReverseResponse(
                Collections.singletonList(new FeatureRev(new Geometry(java.util.Arrays.asList(18.64, 54.35), "Point"),
                        new PropertiesRev(null, null, null, "Old Town", null, null, null, null, null, null, "80-001", null, "Long St", null),
                        "Feature")), "FeatureCollection")));
        // This extra marks the request as choosing a start place, which is why only the start
        // button shows below.
        Intent intent = new Intent().putExtra("START_PLACE_ARG", true);
        // The component is given by package and class name, and setup() drives the activity to the
        // resumed state.
        PlaceChooserActivity activity = Robolectric.buildActivity(PlaceChooserActivity.class,
                intent.setClassName("pl.fenteto.innompa.m2go", PlaceChooserActivity.class.getName())).setup().get();
        idle(3);

        TextView header = activity.findViewById(R.id.place_chooser_tv_header);
        assertTrue(drawn(header));
        // The expected words come from the default English strings.
        assertEquals("Choose a place on the map", header.getText().toString());
        assertTrue(drawn(activity.findViewById(R.id.place_chooser_mv)));
        TextView start = activity.findViewById(R.id.place_chooser_bt_start);
        assertTrue(drawn(start));
        assertEquals("Set as start", start.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.place_chooser_bt_end).getVisibility());

        MapView map = activity.findViewById(R.id.place_chooser_mv);
        // Centering and then scrolling by 10 pixels gives the map a movement to react to, which
        // triggers the reverse lookup for the point under the pin.
        map.getController().setCenter(new GeoPoint(54.35, 18.64));
        map.scrollBy(10, 10);
        TextView address = activity.findViewById(R.id.place_chooser_tv_address);
        // Polls up to 100 steps of about 20 ms each until the address view is drawn.
        for (int i = 0; i < 100 && !drawn(address); i++) {
            idle(1);
        }
        assertTrue(drawn(address));
        assertEquals("Long St, 80-001, Old Town", address.getText().toString());
        // Once an address is found, the view for the case without an address is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.place_chooser_cl_without_address).getVisibility());

        start.performClick();
        // Under Robolectric the started intent is recorded rather than launched, so it can be read
        // back here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlannerActivity.class.getName(), next.getComponent().getClassName());
    }
}
