/*
 * Opens the splash activity under the test application and checks the stops import through the
 * app's own component. The first test reads the cache version from the encrypted preferences; the
 * second reads the stops table back through the DAO. Both poll with short sleeps while idling the
 * main looper, because the import finishes after setup returns.
 */
package pl.fenteto.innompa.module.core.ui.splash;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import di.AppComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.stops.Line2;
import app.stops.Stop2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.SpoApiTsd;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.GetStopsResponse;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/**
 * The start screen imports the stops that the app ships (the TsdSelriRel.json asset) into its
 * database as it opens, and stores the cache version so that the import is not repeated; without
 * the asset the import threw out of the application's scope.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SplashStopsCacheTest {
    @Test
    public void theShippedStopsAreImportedOnceAsTheStartOpens() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppComponent component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        // Uses the preferences of the component's store manager, the same instance the app writes
        // to.
        SharedPreferences store = component.encryptStoreManagerProvider.get().getPreferences();
        // 0 is the default when the key is missing, so the loop waits up to 100 rounds of 20 ms
        // for it to be written.
        for (int i = 0; i < 100 && store.getInt("TSD_STOPS_CACHE_VERSION", 0) == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The stored cache version must be 2.
        assertEquals(2, store.getInt("TSD_STOPS_CACHE_VERSION", 0));
    }

    /** With the shipped cache empty, the start asks the stops server for its pages and stores the stops served. */
    @Test
    public void anEmptyStopsTableIsFilledFromTheServer() throws Exception {
        List<Object> pagesAsked = new ArrayList<>();
        // The page number is read from the second-to-last argument of getStops; the other
        // arguments are ignored.
        FakeServers.answer(SpoApiTsd.class, "getStops", a -> {
            int page = (Integer) a[a.length - 2];
            pagesAsked.add(page);
            // Page 1 is empty and page 2 holds one stop with one line. Because totalPages is 2,
            // both pages must be fetched; stopping after the first page would leave the table
            // empty.
            String stop = page == 1 ? "" : "{\"stopId\":101,\"stopName\":\"Brama Oliwska\",\"latitude\":\"54.3507\","
                    + "\"longitude\":\"18.6466\",\"linesResource\":[{\"lineCode\":\"8\",\"lineId\":8}]}";
            return Response.success(new Gson().fromJson("{\"_embedded\":{\"sPOStopResourceList\":[" + stop
                    + "]},\"page\":{\"totalPages\":2}}", GetStopsResponse.class));
        });
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppComponent component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        Map<Stop2, ? extends List<Line2>> stored = null;
        // stored starts as null, and the loop re-reads the table after each idle until it holds
        // rows or 100 rounds pass.
        for (int i = 0; i < 100 && (stored == null || stored.isEmpty()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            // Calls the DAO's suspend function from Java through runBlocking, passing the
            // continuation as its last argument.
            stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, done) -> component.selriRelDaoProvider.get().getStopsWithLines(done));
        }

        // Each page must be asked for exactly once, in order.
        assertEquals("[1, 2]", pagesAsked.toString());
        assertEquals(1, stored.size());
        Map.Entry<Stop2, ? extends List<Line2>> stop = stored.entrySet().iterator().next();
        assertEquals("Brama Oliwska", stop.getKey().stopName);
        assertEquals("8", stop.getValue().get(0).lineCode);
    }
}
