/*
 * Checks the place chooser's reverse lookup against a faked reverse search service. Each pick runs
 * the lookup coroutine to completion for latitude 54.35, longitude 18.64, and the fake records
 * what it was asked and returns whatever the answer field holds at that moment. The first answer
 * carries two features and must produce a joined address text and a latitude-first coordinate
 * text. The second answer is empty and must clear the address.
 */
package place.chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.fenteto.module.network.models.ApiPhotonModel;
import pl.fenteto.module.network.models.photon.FeatureRev;
import pl.fenteto.module.network.models.photon.Geometry;
import pl.fenteto.module.network.models.photon.PhotonSearchReverseResponse;
import pl.fenteto.module.network.models.photon.PropertiesRev;
import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserViewModel;

import retrofit2.Response;
import testsupport.FakeServers;

/** The place chooser's map point: its reverse lookup names the place the start and end buttons hand on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class PlaceChooserAddressTest {
    /**
     * Read by the fake when it is called, so reassigning it between picks changes the reply
     * without reinstalling the fake.
     */
    private PhotonSearchReverseResponse answer;
    /**
     * Holds the method name and its first two arguments from the latest call.
     */
    private Object[] asked;

    private static FeatureRev feature(String name, String street, String postcode, String district) {
        // Geometry coordinates are in GeoJSON order, longitude first, while the text the test
        // expects puts latitude first.
        return new FeatureRev(new Geometry(Arrays.asList(18.64, 54.35), "Point"), new PropertiesRev(null, null, null,
                district, null, name, null, null, null, null, postcode, null, street, null), "Feature");
    }

    /**
     * runBlocking waits until the suspended lookup finishes, so the LiveData value is set before
     * the assertions read it.
     */
    private void pick(PlaceChooserViewModel model) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new PlaceFromLatLonCoroutine(model, 54.35, 18.64, 0).invoke(c));
    }

    @Test
    public void theFirstFeatureGivesTheAddressTextAndLatitudeFirstAndNoFeatureClearsIt() throws Exception {
        FakeServers.answer(ApiPhotonModel.class, "searchReverse", a -> {
            asked = new Object[]{"searchReverse", a[0], a[1]};
            return Response.success(answer);
        });
        // The place chooser screen's own view model (its Hilt factory builds it from the app's component).
        PlaceChooserViewModel model = new ViewModelProvider(Robolectric.buildActivity(PlaceChooserActivity.class).setup().get())
                .get(PlaceChooserViewModel.class);

        // The first feature has no name, so the expected text joins its street, postcode and
        // district; the named second feature must be ignored.
        answer = new PhotonSearchReverseResponse(Arrays.asList(feature(null, "Long St", "80-001", "Old Town"),
                feature("Other", null, null, null)), "FeatureCollection");
        pick(model);
        // The fake must receive latitude as the first argument and longitude as the second.
        assertEquals(Arrays.asList("searchReverse", 54.35, 18.64), Arrays.asList(asked));
        assertEquals(new FoundPlace("Long St, 80-001, Old Town", "54.35, 18.64"), model.addressLiveData.getValue());

        answer = new PhotonSearchReverseResponse(Collections.emptyList(), "FeatureCollection");
        pick(model);
        // With no features in the reply, the address value goes back to null.
        assertNull(model.addressLiveData.getValue());
    }
}
