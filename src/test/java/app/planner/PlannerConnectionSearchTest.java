package app.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.fenteto.module.network.models.ApiZTMModel;
import pl.fenteto.module.network.models.ztm.tp.TripBodyRequest;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerCallsKt;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel;
import planner.SearchedItem;
import retrofit2.Response;
import testsupport.FakeServers;

/** The planner's connection search: the places picked, the time and the filters chosen go out with the trip request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class PlannerConnectionSearchTest {
    private TripBodyRequest sent;

    /** A trip answer of one bus step, Old Town 06:40 to Main Station 07:05 (the details screen's test reads it too). */
    public static final String ANSWER = "{\"date_obj\":\"d\",\"obj_type\":\"trip\","
            + "\"from_place\":{\"lat\":54.35,\"lon\":18.64,\"name\":\"Old Town\",\"obj_type\":\"p\"},"
            + "\"to_place\":{\"lat\":54.38,\"lon\":18.6,\"name\":\"Main Station\",\"obj_type\":\"p\"},"
            + "\"suggests\":[{\"end_time\":\"e\",\"start_time\":\"s\",\"obj_type\":\"s\",\"transfers\":0,"
            + "\"walk_limit_exceeded\":false,\"walk_distance\":120.0,\"waiting_time\":180,\"main_steps\":[{"
            + "\"is_bus_step\":true,\"headsign\":\"15\",\"trip_id\":\"trip:77\",\"distance\":3000.0,"
            + "\"from_obj\":{\"departure_date_obj\":\"20260504064000\",\"stop_id\":\"1:4521\",\"stop_index\":1,\"name\":\"Old Town\"},"
            + "\"to_obj\":{\"arrival_date_obj\":\"20260504070500\",\"stop_id\":\"1:4522\",\"stop_index\":6,\"name\":\"Main Station\"}}]}]}";

    private static SearchedItem place(String name, double lat, double lon, int index) {
        return new SearchedItem(1, name, null, PlannerCallsKt.Stop(-1, name, -1, -1, lat, lon, 0, 0,
                Collections.emptyList(), Collections.emptyList(), "", null, null, null, null, null), index);
    }

    private PlannerViewModel vm;
    private PlannerFragment fragment;

    /** The planner screen as the app opens it, with trip requests going to the fake server. */
    private void planner() throws Exception {
        FakeServers.answer(ApiZTMModel.class, "trip", a -> {
            sent = (TripBodyRequest) a[0];
            return Response.success(ANSWER);
        });
        fragment = opened();
        vm = fragment.getViewModel();
    }

    /** The planner screen's own planner page, as the screen puts it in. */
    public static PlannerFragment opened() {
        PlannerActivity activity = Robolectric.buildActivity(PlannerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof PlannerFragment) {
                return (PlannerFragment) page;
            }
        }
        throw new AssertionError("no planner page shown");
    }

    /**
     * Lets the screen's updates run and a connection search finish: its server call runs off the main
     * thread, and while it runs the screen's result is (null, "").
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 500 && vm.getConnectionsResult().getValue() != null
                && vm.getConnectionsResult().getValue().getFirst() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A place picked in the search sheet (SearchFragment.saveHistoricalPlace hands it on so). */
    private void pick(String name, double lat, double lon, int index) throws InterruptedException {
        vm.setPlace(place(name, lat, lon, index), index);
        settle();
    }

    @Test
    public void pickingTheStartAndTheDestinationSearchesBetweenThem() throws Exception {
        planner();
        pick("Old Town", 54.35, 18.64, 0);
        assertNull(sent);
        assertEquals(Boolean.TRUE, vm.getLocationSelected().getValue());

        pick("Main Station", 54.38, 18.6, 1);
        assertEquals(Arrays.asList("Old Town", "Main Station"), Arrays.asList(sent.getTripFrom(), sent.getTripTo()));
        assertEquals(Arrays.asList(54.38, 18.6), Arrays.asList(sent.getTripToLat(), sent.getTripToLon()));
        assertEquals(Boolean.FALSE, vm.getLocationSelected().getValue());
        assertEquals(1, vm.getConnectionsResult().getValue().getFirst().size());
        assertEquals("Main Station", vm.getConnectionsResult().getValue().getSecond());
    }

    @Test
    public void arrivalTimeIsSentWithTheTripRequestAndTheFoundConnectionIsShown() throws Exception {
        planner();
        pick("Old Town", 54.35, 18.64, 0);
        pick("Main Station", 54.38, 18.6, 1);

        // The time picker's answer: arrive at 07:05, a chosen time.
        new PlannerDateTimeHandler(fragment).invoke(LocalDateTime.of(2026, 5, 4, 7, 5), true, true);
        settle();

        assertEquals("arrive", sent.getBestFilter());
        assertEquals("20260504070500", sent.getDatetime());
        assertEquals(25, vm.getConnectionsResult().getValue().getFirst().get(0).getTotalTraveledMinutes());
        assertEquals("Main Station", vm.getConnectionsResult().getValue().getSecond());
    }

    @Test
    public void acceptedFiltersSearchAgainWithThem() throws Exception {
        planner();
        pick("Old Town", 54.35, 18.64, 0);
        pick("Main Station", 54.38, 18.6, 1);
        sent = null;

        // The filter sheet's accept: only trams and trains, then the update it posts.
        vm.filters.showBus = false;
        vm.filters.showMetro = false;
        vm.filtersUpdate.postValue(Boolean.TRUE);
        settle();

        assertEquals("tram,train", sent.getTransportModes());
        assertEquals(Boolean.FALSE, vm.getResetRequested().getValue());
        assertEquals(1, vm.getConnectionsResult().getValue().getFirst().size());
    }
}
