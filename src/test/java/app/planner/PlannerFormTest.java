/*
 * Fills in the planner's search form through its real views under Robolectric, with FakeServers
 * answering the geo lookup and the trip search. choose opens the place sheet for a field, types a
 * prefix and taps the result once the list has it. settle and idle run the main looper so posted
 * work finishes before the checks. The trip answer stores each request in sent, so the tests read
 * the exact request the form built.
 */
package app.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.models.ApiZTMModel;
import pl.fenteto.module.network.models.ztm.geo.GeoResponse;
import pl.fenteto.module.network.models.ztm.geo.Result;
import pl.fenteto.module.network.models.ztm.tp.TripBodyRequest;
import planner.ui.SearchFragment;
import retrofit2.Response;
import testsupport.FakeServers;

/** The planner's search form as a user fills it: the results sheet, From and To, swap and the time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp")
public class PlannerFormTest {
    /**
     * The last trip request the fake server received. The trip answers set it, and a test resets
     * it before the action whose request it checks.
     */
    private TripBodyRequest sent;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the start of place into the search sheet that a tap on field opens and taps the place found. */
    private static void choose(PlannerFragment planner, int field, String place) throws InterruptedException {
        // The tap must run and the looper idle before the sheet can be found by its tag.
        planner.requireView().findViewById(field).performClick();
        idle();
        SearchFragment sheet = (SearchFragment) planner.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(PlannerFragmentCallsKt.NESTED_SCROLL_FRAGMENT);
        ((EditText) sheet.binding.searchEtSearch).setText(place.substring(0, 5));
        // Only the first five characters are typed, e.g. "Brama" from "Brama Oliwska", so the row
        // comes from the geo lookup. A place shorter than five characters makes substring throw.
        RecyclerView list = sheet.binding.searchRv;
        // The sheet first lists the places chosen before; the place found replaces them.
        for (int i = 0; i < 500 && !(sheet.placesAdapter.items.size() == 2
                && place.equals(sheet.placesAdapter.items.get(1).name)); i++) {
            // Up to 500 rounds of 10 ms, about five seconds. The sleep gives the lookup time and
            // the idle delivers what it posted. The loop leaves early once the adapter holds
            // exactly two items with the place at index 1.
            Thread.sleep(10);
            idle();
        }
        // The list is measured and laid out by hand at 1080 by 1800, because RecyclerView creates
        // view holders only in a layout pass and findViewHolderForAdapterPosition would find none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        // Row 0 is the "Stops" header, row 1 the place found.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Gives the choice time to reach the planner before the caller reads the fields.
        settle();
    }

    /**
     * Twenty rounds of a 20 ms sleep and an idle, about 400 ms, so background work can post its
     * results to the main looper.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    private static String text(PlannerFragment planner, int id) {
        return ((TextView) planner.requireView().findViewById(id)).getText().toString();
    }

    /** The results sheet is still in the planner once the first resume's delayed clearing has run. */
    @Test
    public void resultsSheetStaysAfterTheScreenOpens() {
        PlannerFragment planner = PlannerConnectionSearchTest.opened();
        // The sheet's view is taken before the delay, so the asserts check that this same view
        // survives.
        View sheet = planner.getChildFragmentManager().findFragmentById(R.id.planner_fr_bottom).requireView();
        // Advances the looper clock by 500 ms so that tasks delayed within that window run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // assertSame requires the sheet to still be a direct child of planner_crl; being detached
        // or moved elsewhere fails.
        assertSame(planner.requireView().findViewById(R.id.planner_crl), sheet.getParent());
        assertEquals(View.VISIBLE, sheet.getVisibility());
    }

    /**
     * The places chosen show in From and To, the swap icon swaps them, and the time text's picker
     * searches between them at the time picked.
     */
    @Test
    public void chosenPlacesShowSwapAndAreSearchedAtThePickedTime() throws Exception {
        // The geo answer depends on the query. A query starting with "Brama" gets Brama Oliwska
        // and any other gets Dworzec Glowny, so both choose calls share one stub.
        FakeServers.answer(ApiZTMModel.class, "getGeo", a -> Response.success(new GeoResponse(0, Arrays.asList(
                ((String) a[0]).startsWith("Brama")
                        ? new Result(Arrays.asList(54.3507, 18.6466), "Brama Oliwska")
                        : new Result(Arrays.asList(54.3557, 18.6438), "Dworzec Glowny")))));
        // Records each trip request body in sent and answers with an empty JSON object.
        FakeServers.answer(ApiZTMModel.class, "trip", a -> {
            sent = (TripBodyRequest) a[0];
            return Response.success("{}");
        });
        PlannerFragment planner = PlannerConnectionSearchTest.opened();

        choose(planner, R.id.planner_tv_search_from, "Brama Oliwska");
        choose(planner, R.id.planner_tv_search_to, "Dworzec Glowny");
        assertEquals("Brama Oliwska", text(planner, R.id.planner_tv_search_from));
        assertEquals("Dworzec Glowny", text(planner, R.id.planner_tv_search_to));

        // Swapping must exchange both the displayed names and the places the next search uses, as
        // the request checked below shows.
        planner.requireView().findViewById(R.id.planner_iv_swap_routes).performClick();
        settle();
        assertEquals("Dworzec Glowny", text(planner, R.id.planner_tv_search_from));
        assertEquals("Brama Oliwska", text(planner, R.id.planner_tv_search_to));

        planner.requireView().findViewById(R.id.planner_tv_time).performClick();
        idle();
        FragmentManager screens = planner.requireActivity().getSupportFragmentManager();
        // The picker is an activity-level fragment, so it is looked up in the activity's manager
        // by its tag, not in the planner's child manager.
        View picker = screens.findFragmentByTag("PlannerDatePicker").requireView();
        TabLayout tabs = picker.findViewById(R.id.planner_date_picker_tl);
        // Selects the tab at index 1 before setting date and time; the checks below expect the
        // chosen time to show as a departure.
        tabs.getTabAt(1).view.performClick();
        // Today's date is used and the expected string is rebuilt from it. DatePicker months count
        // from 0, hence getMonthValue() - 1 below.
        LocalDate today = LocalDate.now();
        ((DatePicker) picker.findViewById(R.id.planner_date_picker_dp))
                .updateDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        TimePicker time = picker.findViewById(R.id.planner_date_picker_tp);
        time.setHour(23);
        time.setMinute(59);
        // Cleared so the assert sees only the request the save triggers, not one made while
        // choosing or swapping.
        sent = null;
        picker.findViewById(R.id.planner_date_picker_bt_save).performClick();
        settle();

        assertNotNull(sent);
        assertEquals(Arrays.asList("Dworzec Glowny", "Brama Oliwska"), Arrays.asList(sent.getTripFrom(), sent.getTripTo()));
        // The request's datetime is a four-digit year, then a two-digit month and day, then 235900
        // for the 23:59 picked, with seconds always 00.
        assertEquals(String.format("%04d%02d%02d235900", today.getYear(), today.getMonthValue(), today.getDayOfMonth()),
                sent.getDatetime());
        // The chosen departure time shows: the depart-after mark and the filter's badge.
        assertTrue(planner.requireView().findViewById(R.id.planner_iv_add_route).isShown());
        // getCreatedFromResId confirms that the filter button's drawable was set from
        // ic_filter_badge.
        assertEquals(R.drawable.ic_filter_badge, shadowOf(((ImageView) planner.requireView().findViewById(R.id.planner_ib_filter)).getDrawable()).getCreatedFromResId());
    }

    /**
     * With the destination chosen first, the current position the location lookup then finds is the
     * start: From shows it, To the chosen place, and the search goes from it to that place.
     */
    @Test
    public void theCurrentPositionFoundAfterTheDestinationIsChosenBecomesTheStart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and the network provider is enabled, so the
        // planner's location lookup can receive a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // A single-result geo answer is enough here because only the destination is chosen through
        // the sheet.
        FakeServers.answer(ApiZTMModel.class, "getGeo", a -> Response.success(new GeoResponse(0, Arrays.asList(
                new Result(Arrays.asList(54.3557, 18.6438), "Dworzec Glowny")))));
        FakeServers.answer(ApiZTMModel.class, "trip", a -> {
            sent = (TripBodyRequest) a[0];
            return Response.success("{}");
        });
        PlannerFragment planner = PlannerConnectionSearchTest.opened();
        choose(planner, R.id.planner_tv_search_to, "Dworzec Glowny");

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(54.35);
        fix.setLongitude(18.65);
        // The fix is delivered only after the destination is set, which is the order this test
        // covers.
        shadowOf(locations).simulateLocation(fix);
        settle();

        String current = planner.getString(R.string.planner_current_position);
        assertEquals(current, text(planner, R.id.planner_tv_search_from));
        assertEquals("Dworzec Glowny", text(planner, R.id.planner_tv_search_to));
        // The request carries the current-position string itself as the start name.
        assertEquals(Arrays.asList(current, "Dworzec Glowny"), Arrays.asList(sent.getTripFrom(), sent.getTripTo()));
    }
}
