package app.mainui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import static testsupport.TestObjects.with;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import app.domain.AppSettingsRepository;
import app.settings.AppSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.events.ScrollEvent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.main.MainActivity;
import pl.fenteto.innompa.module.core.ui.main.MainViewModel;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.spo.mob.mod_db_app.AppRoom;
import ui.binding2.ActivityMainBinding;

/** The map's saved filters, restored onto the popup's boxes, are what the layer and scroll reloads read and save. */
@RunWith(RobolectricTestRunner.class)
public class MainMapFilterRestoreTest {
    private final AppRoom db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppRoom.class)
            .allowMainThreadQueries().setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();

    @After
    public void closeDatabase() {
        db.close();
    }

    private static AppSettings saved(MainViewModel model) {
        model.loadFilterSettings();
        shadowOf(Looper.getMainLooper()).idle();
        return model.getFilterSettings().getValue();
    }

    /** The screen's binding over its layout; its Hilt views, which inject from an activity a test can't start, are frames, and bind() gets constructor-less ones. */
    private static ActivityMainBinding binding() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light);
        List<View> injected = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory(new LayoutInflater.Factory() {
            @Override
            public View onCreateView(String name, Context c, AttributeSet attrs) {
                if (!name.startsWith("pl.fenteto.")) {
                    return null;
                }
                try {
                    injected.add((View) bare(Class.forName(name)));
                    set(View.class, injected.get(injected.size() - 1), "mID", new FrameLayout(c, attrs).getId());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                return new FrameLayout(c);
            }
        });
        View tree = inflater.inflate(R.layout.activity_main, null);
        return ActivityMainBinding.bind(new FrameLayout(context) {
            @Override
            public int getChildCount() {
                return 1 + injected.size();
            }

            @Override
            public View getChildAt(int index) {
                return index == 0 ? tree : injected.get(index - 1);
            }
        });
    }

    private static String states(CompoundButton... boxes) {
        StringBuilder text = new StringBuilder();
        for (CompoundButton box : boxes) {
            text.append(box.isChecked() ? 'x' : '-');
        }
        return text.toString();
    }

    @Test
    public void restoredFiltersAreTheBoxesTheReloadsReadAndSave() throws Exception {
        MainViewModel model = bare(MainViewModel.class);
        set(ViewModel.class, model, "mBagOfTags", new HashMap<String, Object>());
        set(ViewModel.class, model, "mCloseables", new LinkedHashSet<Object>());
        set(MainViewModel.class, model, "navigationRepository", new AppSettingsRepository(db.getAppSettingsDao()));
        set(MainViewModel.class, model, "tspRepository", with(bare(TSPRepository.class), "ioDispatcher", Dispatchers.getUnconfined()));
        MutableLiveData<Object> stops = new MutableLiveData<>();
        set(MainViewModel.class, model, "nearestStopsLiveData", stops);
        for (String live : new String[] {"bannerLiveData", "poisLiveData", "vehiclesLiveData"}) {
            set(MainViewModel.class, model, live, new MutableLiveData<Object>());
        }
        MainActivity activity = bare(MainActivity.class);
        ActivityMainBinding binding = activity.binding = binding();
        set(MainActivity.class, activity, "viewModel$delegate", LazyKt.lazyOf(model));
        // As MainActivity wires the layer boxes and restores the saved filters (stops off, POIs and vehicles on).
        binding.firstLayerCheckBox.setOnCheckedChangeListener(new MapLayerToggleListener(activity, binding, 1));
        binding.secondLayerCheckBox.setOnCheckedChangeListener(new MapLayerToggleListener(activity, binding, 2));
        binding.thirdLayerCheckBox.setOnCheckedChangeListener(new MapLayerToggleListener(activity, binding, 0));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new SaveStopsFilterCoroutine(model, false).run(s, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new SaveVehiclesFilterCoroutine(model, true).run(s, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new SavePoisFilterCoroutine(model, true).run(s, c));
        AppSettings settings = saved(model);
        binding.menuFilterStops.setChecked(settings.isStopsMapFilterEnabled);
        binding.menuFilterPoi.setChecked(settings.isPoisMapFilterEnabled);
        binding.menuFilterVehicles.setChecked(settings.isVehiclesMapFilterEnabled);
        shadowOf(Looper.getMainLooper()).idle();

        // The popup's boxes, the layer boxes and the scroll reload's boxes all show the restored filters.
        assertEquals("-xx", states(binding.menuFilterStops, binding.menuFilterPoi, binding.menuFilterVehicles));
        assertEquals("-xx", states(binding.firstLayerCheckBox, binding.secondLayerCheckBox, binding.thirdLayerCheckBox));
        assertEquals("-xx", states(binding.stopsCheckBox, binding.poisCheckBox, binding.vehiclesCheckBox));
        new MapScrollListener(binding, activity).onScroll(new ScrollEvent(binding.mainMv, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), stops.getValue());

        // Unticking the POIs box the user sees saves that filter.
        binding.menuFilterPoi.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        AppSettings resaved = saved(model);
        assertEquals(Arrays.asList(false, false, true),
                Arrays.asList(resaved.isStopsMapFilterEnabled, resaved.isPoisMapFilterEnabled, resaved.isVehiclesMapFilterEnabled));
    }
}
