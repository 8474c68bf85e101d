package app.tripplanner.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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
import planner.ui.SearchFragment;
import retrofit2.Response;
import app.planner.PlannerConnectionSearchTest;
import testsupport.FakeServers;
import testsupport.TestApp;

/**
 * Jobs 21 and 23 at a phone's size: the start and the destination are picked from the places the
 * search sheet draws, the connection found is drawn as a result row, and a tap on the row opens its
 * details with the route's ends and the title in the header and the connection's steps drawn as
 * rows; its back arrow goes back to the planner, whose start and destination still read the places.
 */
@RunWith(RobolectricTestRunner.class)
// A phone's screen: the details fit the route into the map less a 200 px border each side
// (DetailsFragment.pickPositiveOffset), which Robolectric's default 320 px wide screen leaves none of.
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class ConnectionDetailsScreenTest {

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    private static boolean drawn(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** The words of a drawn row (its one text). */
    private static String text(View row) {
        assertTrue(drawn(row));
        TextView words = (TextView) ((android.view.ViewGroup) row).getChildAt(0);
        assertTrue(drawn(words));
        return words.getText().toString();
    }

    /** The first drawn row of a list, waiting for it to be filled. */
    private static View firstRow(RecyclerView list, int skip) throws InterruptedException {
        for (int i = 0; i < 300 && list.getChildCount() <= skip; i++) {
            idle(1);
        }
        assertTrue(list.getLayoutManager() != null && drawn(list));
        return list.getChildAt(skip);
    }

    /**
     * Taps the planner's start or destination field, checks the sheet's words (the current-position
     * and set-on-map rows show while no place picked before is listed), types a name and taps the
     * place drawn.
     */
    private static void pick(FragmentActivity activity, int field, String hint, boolean firstSearch, String typed)
            throws InterruptedException {
        activity.findViewById(field).performClick();
        idle(5);
        SearchFragment sheet = (SearchFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PlannerFragmentCallsKt.NESTED_SCROLL_FRAGMENT);
        assertEquals(hint, String.valueOf(sheet.binding.searchIlSearch.getHint()));
        if (firstSearch) {
            assertEquals("Current position", text(sheet.binding.searchClYourCurrentPosition));
            assertEquals("Set place on map", text(sheet.binding.searchClSetPlaceOnMap));
        }
        ((EditText) sheet.binding.searchEtSearch).setText(typed);
        // The search hides the list until the places found are in: a header, then the place.
        RecyclerView found = sheet.binding.searchRv;
        for (int i = 0; i < 300 && !(drawn(found) && found.getChildCount() > 1 && typed.equals(
                ((TextView) found.getChildAt(1).findViewById(R.id.stop_place_tv_header)).getText().toString())); i++) {
            idle(1);
        }
        View place = firstRow(found, 1);
        assertTrue(drawn(place));
        TextView name = place.findViewById(R.id.stop_place_tv_header);
        assertEquals(typed, name.getText().toString());
        place.performClick();
        idle(10);
    }

    @Test
    public void theConnectionFoundIsDrawnAndItsRowOpensItsDetails() throws Exception {
        FakeServers.answer(ApiZTMModel.class, "getGeo", a -> Response.success(new GeoResponse(0,
                Arrays.asList(String.valueOf(a[0]).startsWith("Old")
                        ? new Result(Arrays.asList(54.35, 18.64), "Old Town")
                        : new Result(Arrays.asList(54.38, 18.6), "Main Station")))));
        FakeServers.answer(ApiZTMModel.class, "trip", a -> Response.success(PlannerConnectionSearchTest.ANSWER));
        FragmentActivity activity = (FragmentActivity) app.planner.PlannerConnectionSearchTest.opened().requireActivity();

        pick(activity, R.id.planner_tv_search_from, "Search from", true, "Old Town");
        pick(activity, R.id.planner_tv_search_to, "Search to", false, "Main Station");

        View row = firstRow(activity.findViewById(R.id.results_rv), 0);
        assertTrue(drawn(row));
        assertEquals("25 min", ((TextView) row.findViewById(R.id.connection_tv_connection_duration)).getText().toString());
        row.performClick();
        idle(10);

        assertEquals("Old Town", ((TextView) activity.findViewById(R.id.bts_tv_origin)).getText().toString());
        assertEquals("Main Station", ((TextView) activity.findViewById(R.id.bts_tv_destination)).getText().toString());
        assertEquals("25 min", ((TextView) activity.findViewById(R.id.bts_tv_duration)).getText().toString());
        assertEquals("Connection details", ((TextView) activity.findViewById(R.id.bts_tv_nav_header)).getText().toString());

        // The connection's steps are drawn as rows with room: the start, the ride, the end.
        RecyclerView steps = activity.findViewById(R.id.bts_rv);
        for (int i = 0; i < 100 && steps.getChildCount() < 3; i++) {
            idle(1);
        }
        assertEquals(3, steps.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(drawn(steps.getChildAt(i)));
        }
        assertEquals("Old Town", stopName(steps.getChildAt(0)));
        assertEquals("Main Station", stopName(steps.getChildAt(2)));

        // The back arrow goes back to the planner.
        activity.findViewById(R.id.bts_tv_nav_back).performClick();
        idle(5);
        assertTrue("the planner is shown again",
                activity.getSupportFragmentManager().findFragmentById(R.id.planner_fl_placeholder) instanceof PlannerFragment);
        // Its start and destination still read the places picked, beside the results kept.
        assertEquals("Old Town", ((TextView) activity.findViewById(R.id.planner_tv_search_from)).getText().toString());
        assertEquals("Main Station", ((TextView) activity.findViewById(R.id.planner_tv_search_to)).getText().toString());
    }

    private static String stopName(View step) {
        TextView name = step.findViewById(R.id.item_list_connection_tv_stop_name);
        assertTrue(drawn(name));
        return name.getText().toString();
    }
}
