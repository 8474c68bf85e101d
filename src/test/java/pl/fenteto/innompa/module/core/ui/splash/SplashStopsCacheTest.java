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
        SharedPreferences store = component.encryptStoreManagerProvider.get().getPreferences();
        for (int i = 0; i < 100 && store.getInt("TSD_STOPS_CACHE_VERSION", 0) == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, store.getInt("TSD_STOPS_CACHE_VERSION", 0));
    }
}
