/*
 * Checks that ticking or unticking the map's three layer checkboxes stores each as its own filter
 * in the app settings. The test opens `MainActivity` and waits until its filter settings have
 * loaded, so the boxes already show the stored values. It then calls `tap` for one box at a time.
 * `tap` sets the box and polls `saved` until the setting at that box's index matches, so each save
 * lands before the next tap. The final read must show exactly the three changes.
 */
package app.mainui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;

import app.domain.AppSettingsRepository;
import app.settings.AppSettings;

import di.AppComponent;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;
import testsupport.TestApp;
import ui.binding2.ActivityMainBinding;

/** The map's layer boxes: each one the user sets is saved as its own filter (first stops, second POIs, third vehicles). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LayerToggleFilterSaveTest {

    /**
     * Blocks on the suspending settings read. Returns the filters as [stops, POIs, vehicles],
     * matching the 0, 1 and 2 that `tap` is given.
     */
    private static List<Boolean> saved(AppSettingsRepository settings) throws Exception {
        AppSettings stored = (AppSettings) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> settings.getSettings(c));
        return Arrays.asList(stored.isStopsMapFilterEnabled, stored.isPoisMapFilterEnabled, stored.isVehiclesMapFilterEnabled);
    }

    /**
     * Polls at most 100 times with 20 ms sleeps, about 2 s. If the value never matches, it returns
     * without failing, and the final assertion reports the mismatch.
     */
    private static void tap(CompoundButton box, boolean checked, AppSettingsRepository settings, int filter) throws Exception {
        box.setChecked(checked);
        for (int i = 0; i < 100 && saved(settings).get(filter) != checked; i++) {
            Thread.sleep(20);
            // Each round also runs the main-looper tasks, so work the checkbox posted there can go
            // ahead.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void untickedLayersAreSavedAsTheirFiltersAndTheOthersKeepTheirs() throws Exception {
        AppSettingsRepository settings = AppComponent.appSettingsRepository(
                ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits, with the same 100 × 20 ms limit, until the view model has published filter
        // settings. The taps then act on boxes already set from storage.
        for (int i = 0; i < 100 && activity.getViewModel().getFilterSettings().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ActivityMainBinding binding = activity.binding;

        // One tap after another, each saved before the next.
        tap(binding.firstLayerCheckBox, false, settings, 0);
        tap(binding.thirdLayerCheckBox, false, settings, 2);
        // The second box is ticked rather than unticked, so the check also covers a filter being
        // switched on.
        tap(binding.secondLayerCheckBox, true, settings, 1);

        // Unticking the first and third boxes and ticking the second gives stops off, POIs on,
        // vehicles off.
        assertEquals("stops, POIs, vehicles", Arrays.asList(false, true, false), saved(settings));
    }
}
