package app.mainui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import app.domain.AppSettingsRepository;
import app.settings.AppSettings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.innompa.module.core.ui.main.MainViewModel;
import pl.fenteto.spo.mob.mod_db_app.AppRoom;

/** The main map's layer check boxes: each toggle is saved as its map filter, and the screen reads the filters back. */
@RunWith(RobolectricTestRunner.class)
public class LayerToggleFilterSaveTest {
    private final AppRoom db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppRoom.class)
            .allowMainThreadQueries().build();

    @After
    public void closeDatabase() {
        db.close();
    }

    private static MainViewModel model(AppSettingsRepository settings) throws Exception {
        MainViewModel model = bare(MainViewModel.class);
        set(ViewModel.class, model, "mBagOfTags", new HashMap<String, Object>());
        set(ViewModel.class, model, "mCloseables", new LinkedHashSet<Object>());
        set(MainViewModel.class, model, "navigationRepository", settings);
        set(MainViewModel.class, model, "bannerLiveData", new androidx.lifecycle.MutableLiveData<AppSettings>());
        return model;
    }

    @SuppressWarnings("unchecked")
    private static void toggle(LayerToggleTask task) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) task);
    }

    @Test
    public void untickedLayersAreSavedAsTheirFiltersAndTheOthersKeepTheirs() throws Exception {
        MainViewModel model = model(new AppSettingsRepository(db.getAppSettingsDao()));

        toggle(new LayerToggleTask((s, c) -> new SaveStopsFilterCoroutine(model, false).run(s, c), null));
        toggle(new LayerToggleTask((s, c) -> new SaveVehiclesFilterCoroutine(model, false).run(s, c), null));
        toggle(new LayerToggleTask((s, c) -> new SavePoisFilterCoroutine(model, true).run(s, c), null));

        model.loadFilterSettings();
        for (int i = 0; i < 100 && model.getFilterSettings().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppSettings saved = model.getFilterSettings().getValue();
        assertEquals("stops, POIs, vehicles", Arrays.asList(false, true, false),
                Arrays.asList(saved.isStopsMapFilterEnabled, saved.isPoisMapFilterEnabled, saved.isVehiclesMapFilterEnabled));
    }
}
