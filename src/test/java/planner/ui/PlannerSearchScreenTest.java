package planner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.planner.PlannerFragmentCallsKt;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.models.ApiZTMModel;
import pl.fenteto.module.network.models.ztm.geo.GeoResponse;
import pl.fenteto.module.network.models.ztm.geo.Result;
import pl.fenteto.module.network.models.ztm.tp.TripBodyRequest;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/**
 * Job 21 at a phone's size: the planner's place search sheet shows its words (the field's hint for
 * the start and for the destination, the current-position and set-on-map rows), says when a typed
 * name finds nothing, draws the places found as rows, and a tap on a row picks the place; with both
 * picked the trip between them is asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class PlannerSearchScreenTest {
    private TripBodyRequest sent;

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static boolean drawn(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** The words of a drawn row or block (its one text). */
    private static String words(View block) {
        TextView text = (TextView) ((ViewGroup) block).getChildAt(0);
        assertTrue(drawn(block) && drawn(text));
        return text.getText().toString();
    }

    /** Types into the sheet's field and waits for the search to end (its animation hidden). */
    private static void type(SearchFragment sheet, String typed) throws InterruptedException {
        ((EditText) sheet.binding.searchEtSearch).setText(typed);
        idle(5);
        for (int i = 0; i < 300 && sheet.binding.searchLav.getVisibility() == View.VISIBLE; i++) {
            idle(1);
        }
    }

    /** Types a name into the open sheet and taps the place drawn for it (after the header row). */
    private static void pickFound(SearchFragment sheet, String typed) throws InterruptedException {
        type(sheet, typed);
        RecyclerView found = sheet.binding.searchRv;
        for (int i = 0; i < 300 && !(drawn(found) && found.getChildCount() > 1 && typed.equals(
                ((TextView) found.getChildAt(1).findViewById(R.id.stop_place_tv_header)).getText().toString())); i++) {
            idle(1);
        }
        assertTrue(found.getLayoutManager() != null && drawn(found));
        View place = found.getChildAt(1);
        assertTrue(drawn(place));
        assertEquals(typed, ((TextView) place.findViewById(R.id.stop_place_tv_header)).getText().toString());
        place.performClick();
        idle(10);
    }

    /** Taps the planner's start or destination field and returns the search sheet it opens. */
    private static SearchFragment open(FragmentActivity activity, int field) throws InterruptedException {
        activity.findViewById(field).performClick();
        idle(5);
        return (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag(PlannerFragmentCallsKt.NESTED_SCROLL_FRAGMENT);
    }

    @Test
    public void theSheetShowsItsWordsAndThePlacesFoundAndPicksTheTappedOnes() throws Exception {
        FakeServers.answer(ApiZTMModel.class, "getGeo", a -> {
            String query = String.valueOf(a[0]);
            return Response.success(new GeoResponse(0, query.startsWith("Nowhere") ? Collections.emptyList()
                    : Collections.singletonList(query.startsWith("Old") ? new Result(Arrays.asList(54.35, 18.64), "Old Town")
                    : new Result(Arrays.asList(54.38, 18.6), "Main Station"))));
        });
        FakeServers.answer(ApiZTMModel.class, "trip", a -> {
            sent = (TripBodyRequest) a[0];
            return Response.success("{}");
        });
        FragmentActivity activity = app.planner.PlannerConnectionSearchTest.opened().requireActivity();

        SearchFragment start = open(activity, R.id.planner_tv_search_from);
        assertEquals("Search from", String.valueOf(start.binding.searchIlSearch.getHint()));
        assertEquals("Current position", words(start.binding.searchClYourCurrentPosition));
        assertEquals("Set place on map", words(start.binding.searchClSetPlaceOnMap));
        type(start, "Nowhere");
        assertEquals("No places found", words(start.binding.searchNsv));
        pickFound(start, "Old Town");

        SearchFragment destination = open(activity, R.id.planner_tv_search_to);
        assertEquals("Search to", String.valueOf(destination.binding.searchIlSearch.getHint()));
        pickFound(destination, "Main Station");

        for (int i = 0; i < 100 && sent == null; i++) {
            idle(1);
        }
        assertEquals(Arrays.asList("Old Town", "Main Station"), Arrays.asList(sent.getTripFrom(), sent.getTripTo()));
    }
}
