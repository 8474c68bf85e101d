package planner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.planner.PlannerFragment;
import app.planner.PlannerFragmentCallsKt;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.models.ApiZTMModel;
import pl.fenteto.module.network.models.ztm.geo.GeoResponse;
import pl.fenteto.module.network.models.ztm.geo.Result;
import retrofit2.Response;
import testsupport.FakeServers;

/** The planner's place search sheet: typing a name lists the places the geo search finds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class PlannerPlaceSearchListTest {

    /** The search sheet as the planner screen opens it: a tap on its start (0) or destination (1) field. */
    private static SearchFragment openSheet(PlannerFragment planner, int stopIndex) {
        (stopIndex == 0 ? planner.binding.getTitleView() : planner.binding.getSubtitleView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SearchFragment) planner.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(PlannerFragmentCallsKt.NESTED_SCROLL_FRAGMENT);
    }

    @Test
    public void typedNameShowsTheFoundPlacesInTheList() throws Exception {
        FakeServers.answer(ApiZTMModel.class, "getGeo", a -> Response.success(new GeoResponse(0,
                Arrays.asList(new Result(Arrays.asList(54.35, 18.64), "Main Station")))));
        SearchFragment sheet = openSheet(app.planner.PlannerConnectionSearchTest.opened(), 0);

        ((EditText) sheet.binding.searchEtSearch).setText("Main");
        // The geo search runs off the main thread (the planner's IO dispatcher); the sheet shows its
        // loading animation until the places found are posted back.
        for (int i = 0; i < 500 && sheet.binding.searchLav.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.VISIBLE, sheet.binding.searchRv.getVisibility());
        assertEquals(2, sheet.binding.searchRv.getAdapter().getItemCount());
        assertEquals("Main Station", sheet.placesAdapter.items.get(1).name);
    }

    @Test
    public void openSheetListsThePlacesPickedBeforeUnderTheirHeader() throws Exception {
        PlannerFragment planner = app.planner.PlannerConnectionSearchTest.opened();
        // A place picked before, stored (off the main thread, as the database wants) in the search history.
        Thread store = new Thread(() -> planner.getViewModel().getCynoFenProvider().getDao()
                .insert(new app.model.HistoricalStop("STOP", "Old Town", "Gdansk", "Old Town", 1, 54.35, 18.64, "Gdansk")));
        store.start();
        store.join();
        SearchFragment sheet = openSheet(planner, 1);

        assertEquals(2, sheet.placesAdapter.items.size());
        assertNull(sheet.placesAdapter.items.get(0).item);
        assertEquals(sheet.getString(R.string.historical_stops), sheet.placesAdapter.items.get(0).name);
        assertEquals("Old Town", sheet.placesAdapter.items.get(1).name);
        assertEquals(1, sheet.placesAdapter.items.get(1).index);
    }
}
