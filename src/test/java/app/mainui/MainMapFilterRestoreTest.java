/*
 * Stores stops off and POIs and vehicles on, then opens `MainActivity` and waits for its filter
 * settings. It checks that three groups of boxes all show the stored filters: the filter popup's,
 * the layer boxes and the scroll reload's. It then fires a map scroll through `MapScrollListener`
 * and records the stops values the view model publishes. Finally it unticks the popup's POI box
 * and polls the repository until that filter is saved off. `states` renders a row of boxes as a
 * short string so each group is compared in one assertion.
 */
package app.mainui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;

import app.domain.AppSettingsRepository;
import app.settings.AppSettings;

import di.AppComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.events.ScrollEvent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;
import testsupport.TestApp;
import ui.binding2.ActivityMainBinding;

/** The map's saved filters, restored onto the popup's boxes, are what the layer and scroll reloads read and save. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MainMapFilterRestoreTest {

    /**
     * Blocks on the suspending settings read and returns the whole `AppSettings`.
     */
    private static AppSettings saved(AppSettingsRepository settings) throws Exception {
        return (AppSettings) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> settings.getSettings(c));
    }

    /**
     * One character per box in argument order, 'x' when checked and '-' when not. Stops off with
     * POIs and vehicles on gives "-xx".
     */
    private static String states(CompoundButton... boxes) {
        StringBuilder text = new StringBuilder();
        for (CompoundButton box : boxes) {
            text.append(box.isChecked() ? 'x' : '-');
        }
        return text.toString();
    }

    @Test
    public void restoredFiltersAreTheBoxesTheReloadsReadAndSave() throws Exception {
        AppSettingsRepository settings = AppComponent.appSettingsRepository(
                (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent());
        // Saved earlier: stops off, POIs and vehicles on.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> settings.setStopsFilter(false, c));
        // Each setter runs to completion before the next, and all three finish before the activity
        // is built and reads them.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> settings.setPoisFilter(true, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> settings.setVehiclesFilter(true, c));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Up to 100 rounds of 20 ms sleep plus a looper drain, until the view model has filter
        // settings. Only then are the boxes set from storage.
        for (int i = 0; i < 100 && activity.getViewModel().getFilterSettings().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ActivityMainBinding binding = activity.binding;

        // The popup's boxes, the layer boxes and the scroll reload's boxes all show the restored filters.
        assertEquals("-xx", states(binding.menuFilterStops, binding.menuFilterPoi, binding.menuFilterVehicles));
        assertEquals("-xx", states(binding.firstLayerCheckBox, binding.secondLayerCheckBox, binding.thirdLayerCheckBox));
        assertEquals("-xx", states(binding.stopsCheckBox, binding.poisCheckBox, binding.vehiclesCheckBox));
        // `observeForever` delivers the current value on subscribing, if there is one. Clearing
        // afterwards leaves only the values caused by the scroll.
        List<Object> stops = new ArrayList<>();
        activity.getViewModel().getStops().observeForever(stops::add);
        stops.clear();
        // A scroll event with x and y both 0 on the main map view, passed straight to a new
        // listener for this binding and activity.
        new MapScrollListener(binding, activity).onScroll(new ScrollEvent(binding.mainMv, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one new stops value is expected, and it is an empty list.
        assertEquals(Collections.singletonList(Collections.emptyList()), stops);

        // Unticking the POIs box the user sees saves that filter.
        binding.menuFilterPoi.setChecked(false);
        // The popup box's change is saved asynchronously. This re-reads the settings up to 100
        // times at 20 ms apart until the POI filter reads false.
        AppSettings resaved = saved(settings);
        for (int i = 0; i < 100 && resaved.isPoisMapFilterEnabled; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            resaved = saved(settings);
        }
        // Only the POI filter changed: stops stays off and vehicles stays on.
        assertEquals(Arrays.asList(false, false, true),
                Arrays.asList(resaved.isStopsMapFilterEnabled, resaved.isPoisMapFilterEnabled, resaved.isVehiclesMapFilterEnabled));
    }
}
