package place.chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.TestObjects.bare;

import app.logarchive.LogManager;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.module.network.models.ApiPhotonModel;
import pl.fenteto.module.network.models.photon.FeatureRev;
import pl.fenteto.module.network.models.photon.Geometry;
import pl.fenteto.module.network.models.photon.PhotonSearchReverseResponse;
import pl.fenteto.module.network.models.photon.PropertiesRev;
import pl.fenteto.module.network.repository.PhotonRepository;
import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserViewModel;

import retrofit2.Response;

/** The place chooser's map point: its reverse lookup names the place the start and end buttons hand on. */
@RunWith(RobolectricTestRunner.class)
public class PlaceChooserAddressTest {
    private PhotonSearchReverseResponse answer;
    private Object[] asked;

    private static FeatureRev feature(String name, String street, String postcode, String district) {
        return new FeatureRev(new Geometry(Arrays.asList(18.64, 54.35), "Point"), new PropertiesRev(null, null, null,
                district, null, name, null, null, null, null, postcode, null, street, null), "Feature");
    }

    private void pick(PlaceChooserViewModel model) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new PlaceFromLatLonCoroutine(model, 54.35, 18.64, 0).invoke(c));
    }

    @Test
    public void theFirstFeatureGivesTheAddressTextAndLatitudeFirstAndNoFeatureClearsIt() throws Exception {
        ApiPhotonModel api = (ApiPhotonModel) Proxy.newProxyInstance(ApiPhotonModel.class.getClassLoader(),
                new Class<?>[]{ApiPhotonModel.class}, (p, m, a) -> {
                    asked = new Object[]{m.getName(), a[0], a[1]};
                    return Response.success(answer);
                });
        PlaceChooserViewModel model = new PlaceChooserViewModel(bare(app.config.loader.PropertiesReader.class),
                bare(pl.fenteto.module.network.repository.ZTMRepository.class),
                new PhotonRepository(() -> api, Dispatchers.getUnconfined()), bare(menu.MenuNavigator.class));
        model.logRepository = new LogManager(null);

        answer = new PhotonSearchReverseResponse(Arrays.asList(feature(null, "Long St", "80-001", "Old Town"),
                feature("Other", null, null, null)), "FeatureCollection");
        pick(model);
        assertEquals(Arrays.asList("searchReverse", 54.35, 18.64), Arrays.asList(asked));
        assertEquals(new FoundPlace("Long St, 80-001, Old Town", "54.35, 18.64"), model.addressLiveData.getValue());

        answer = new PhotonSearchReverseResponse(Collections.emptyList(), "FeatureCollection");
        pick(model);
        assertNull(model.addressLiveData.getValue());
    }
}
