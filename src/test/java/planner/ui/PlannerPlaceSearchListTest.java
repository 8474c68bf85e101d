package planner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import app.cynofen.CynoFenProvider;
import app.filters.SearchFilters;
import app.location.LocationFinder;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.resources.StringResources;
import app.ui.base.HiltBaseBottomSheet;
import connections.ui.StopPlaceAdapter;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import filter.values.FilterValuesLoader;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import kotlin.LazyKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.models.ApiZTMModel;
import pl.fenteto.module.network.models.ztm.geo.GeoResponse;
import pl.fenteto.module.network.models.ztm.geo.Result;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.module.network.repository.ZTMRepository;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel;
import retrofit2.Response;
import truetime.TrueTimeClient;

/** The planner's place search sheet: typing a name lists the places the geo search finds. */
@RunWith(RobolectricTestRunner.class)
public class PlannerPlaceSearchListTest {
    /** The planner screen's part here: it holds the planner view model the sheet shares. */
    public static class Host extends AppCompatActivity {
        PlannerViewModel model;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return new ViewModelProvider.Factory() {
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(Class<T> type) {
                    return (T) model;
                }
            };
        }
    }

    private Host host;
    private final history.db.HistoricalStopDao history = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
            pl.fenteto.spo.mob.mod_trip_planner.domain.db.CynoFen.class).allowMainThreadQueries().build().historicalStopDao();

    /** The planner screen with its search sheet open for stopIndex (0 the start, 1 the destination). */
    private SearchFragment openSheet(ApiZTMModel api, int stopIndex) throws Exception {
        host = Robolectric.buildActivity(Host.class).setup().get();
        LogManager log = new LogManager(new app.ixmenix.AppAnalytics(com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance(),
                com.google.firebase.analytics.FirebaseAnalytics.getInstance()));
        TimeRepository time = new TimeRepository(log, TrueTimeClient.build(), ExecutorsKt.from(t -> { }));
        CynoFenProvider provider = bare(CynoFenProvider.class);
        set(provider, "roomProvider", LazyKt.lazyOf(history));
        host.model = new PlannerViewModel(provider, bare(FilterValuesLoader.class),
                new ZTMRepository(() -> api, time, Dispatchers.getUnconfined(), log), bare(TSPRepository.class),
                new SearchFilters(host), time, Dispatchers.getUnconfined(), new StringResources(host));
        host.model.logRepository = log;

        SearchFragment sheet = new SearchFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(SearchFragment.ARG_STOP_INDEX, stopIndex);
        sheet.setArguments(arguments);
        // What the injector would hand the sheet (the app's component needs the hidden settings).
        sheet.placesAdapter = new StopPlaceAdapter(host);
        sheet.locationProvider = bare(LocationFinder.class);
        sheet.featureManager = bare(app.feature.FeatureFlags.class);
        sheet.injected = true;
        sheet.contextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper)
                FragmentComponentManager.createContextWrapper(host, sheet);
        set(HiltBaseBottomSheet.class, sheet, "contextWrapper", sheet.contextWrapper);
        sheet.show(host.getSupportFragmentManager(), "SearchFragment");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void typedNameShowsTheFoundPlacesInTheList() throws Exception {
        ApiZTMModel api = (ApiZTMModel) Proxy.newProxyInstance(ApiZTMModel.class.getClassLoader(),
                new Class<?>[]{ApiZTMModel.class}, (p, m, a) -> Response.success(new GeoResponse(0,
                        Arrays.asList(new Result(Arrays.asList(54.35, 18.64), "Main Station")))));
        SearchFragment sheet = openSheet(api, 0);

        ((EditText) sheet.binding.searchEtSearch).setText("Main");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, sheet.binding.searchRv.getVisibility());
        assertEquals(2, sheet.binding.searchRv.getAdapter().getItemCount());
        assertEquals("Main Station", sheet.placesAdapter.items.get(1).name);
    }

    @Test
    public void openSheetListsThePlacesPickedBeforeUnderTheirHeader() throws Exception {
        history.insert(new app.model.HistoricalStop("STOP", "Old Town", "Gdansk", "Old Town", 1, 54.35, 18.64, "Gdansk"));
        SearchFragment sheet = openSheet(null, 1);

        assertEquals(2, sheet.placesAdapter.items.size());
        assertNull(sheet.placesAdapter.items.get(0).item);
        assertEquals(host.getString(R.string.historical_stops), sheet.placesAdapter.items.get(0).name);
        assertEquals("Old Town", sheet.placesAdapter.items.get(1).name);
        assertEquals(1, sheet.placesAdapter.items.get(1).index);
    }
}
