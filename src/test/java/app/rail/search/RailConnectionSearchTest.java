/*
 * Tests RailConnectionLoader against the real TSPRepository with each server behind a dynamic
 * Proxy. The ApiTPEModel proxy records each call in asked and returns whatever answer holds. The
 * DAO proxy returns an empty flow, and the SpoApiTsp proxy fails the test on any call. The
 * carrier's four stops are registered through useRailStops. Each test sets answer, runs load to
 * completion under runBlocking and then reads the view model's connections.
 */
package app.rail.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.TestObjects.bare;

import app.dates.DateUtils2;
import app.db.AdditionalAttrDao;
import app.logarchive.LogManager;
import app.zendavik.ZendaVik;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.module.network.models.ApiTPEModel;
import pl.fenteto.module.network.models.tpe.connection.ConnectionStopToStopParams;
import pl.fenteto.module.network.models.tpe.connection.RailConnection;
import pl.fenteto.module.network.models.tpe.connection.RailConnectionSegment;
import pl.fenteto.module.network.models.tpe.connection.ZendaVikDetails;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.TSDRepository;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.SpoApiTsp;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Connection;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.ConnectionSegment;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Line;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.SearchData;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.SearchResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Trip;
import pl.fenteto.spo.mob.quamedex.ui.sale.rail.SearchRailStopsViewModel;

import retrofit2.Response;

/**
 * The rail ticket search (RailSearchFragment.search): the stop-to-stop connections the API finds are
 * listed with their riding segments, the carrier's rail stops (name, IBNR) along them, the change wait
 * and the distance; a failed search lists none.
 */
@RunWith(RobolectricTestRunner.class)
public class RailConnectionSearchTest {
    /**
     * One entry per API call, holding the method name and arguments 0, 1 and 3. The first test
     * compares it whole, so an extra or missing call fails.
     */
    private final List<Object> asked = new ArrayList<>();
    /**
     * The response the API proxy returns; each test sets it before loading.
     */
    private Response<SearchResponse> answer;
    private SearchRailStopsViewModel model;
    /**
     * From stop 10 to stop 13. The stops and the time string are the recorded arguments the first
     * test expects.
     */
    private final ConnectionStopToStopParams search =
            new ConnectionStopToStopParams(10, 13, "2026-05-04T06:30:00", true, 15, 5, 4, null, null, null, null);

    /**
     * Builds one raw segment; a null tripId gives a segment with no trip, used here for the wait
     * between rides. km is the value the connection's distance sums.
     */
    private static ConnectionSegment ride(Integer tripId, int from, int to, List<Integer> route, String dep, String arr, int km) {
        Trip trip = tripId == null ? null : new Trip(new Line(1, 0, 0, "IC", 0, "", (short) 0, 7, "Rail"),
                tripId, 0, 7, "Rail", "", null, "End", true, false, false, false, null, null, null, null);
        return new ConnectionSegment(trip, null, null, dep, arr, from, "", null, (short) 0, to, "", null, (short) 0,
                km, null, null, null, null, null, null, null, null, null, null, route);
    }

    /**
     * Flattens a segment's stops to name/IBNR strings, e.g. Krakow/IB10, so a whole list compares
     * in one assert.
     */
    private static List<String> names(RailConnectionSegment segment) {
        List<String> names = new ArrayList<>();
        for (ZendaVikDetails stop : segment.getZendaVik()) names.add(stop.getStopName() + "/" + stop.getIbnr());
        return names;
    }

    @Before
    public void searchAmongTheCarriersStops() throws Exception {
        MMMRepository params = bare(MMMRepository.class);
        // bare makes the repository without its constructor, so the DAO field is set by
        // reflection. Its proxy answers every call with a flow of an empty list.
        Field dao = MMMRepository.class.getDeclaredField("additionalAttriDao");
        dao.setAccessible(true);
        dao.set(params, Proxy.newProxyInstance(AdditionalAttrDao.class.getClassLoader(), new Class<?>[]{AdditionalAttrDao.class},
                (p, m, a) -> FlowKt.flowOf(Collections.emptyList())));
        ApiTPEModel api = (ApiTPEModel) Proxy.newProxyInstance(ApiTPEModel.class.getClassLoader(), new Class<?>[]{ApiTPEModel.class},
                (p, m, a) -> {
                    asked.add(Arrays.asList(m.getName(), a[0], a[1], a[3]));
                    return answer;
                });
        // The API comes through a provider that returns the proxy, and the other two providers
        // return null. The unconfined dispatcher starts the repository's coroutines in the calling
        // thread.
        TSPRepository repository = new TSPRepository(params, bare(TSDRepository.class),
                new LogManager(new app.ixmenix.AppAnalytics(com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance(),
                com.google.firebase.analytics.FirebaseAnalytics.getInstance())), () -> api, () -> null, () -> null,
                Dispatchers.getUnconfined(), (SpoApiTsp) Proxy.newProxyInstance(SpoApiTsp.class.getClassLoader(),
                new Class<?>[]{SpoApiTsp.class}, (p, m, a) -> { throw new AssertionError(m.getName()); }));
        model = new SearchRailStopsViewModel(null, repository, null, null, new DateUtils2());
        RailStopLookupKt.useRailStops(repository, Arrays.asList(new ZendaVik(1, 10, "Krakow", "7", "IB10"),
                new ZendaVik(2, 11, "Tarnow", "7", "IB11"), new ZendaVik(3, 12, "Debica", "7", "IB12"),
                new ZendaVik(4, 13, "Rzeszow", "7", "IB13")));
    }

    @Test
    public void theConnectionsFoundAreListedWithTheirRidesStopsChangeAndDistance() throws Exception {
        // Three raw segments: a ride 10 to 11 through stop 99, a trip-less wait at stop 11 from
        // 08:00 to 08:05, and a ride 11 to 13 via stop 12.
        answer = Response.success(new SearchResponse(new SearchData(Collections.singletonList(new Connection(0, 0, 0, 0, (byte) 1, null, null,
                Arrays.asList(ride(5, 10, 11, Arrays.asList(10, 99, 11), "2026-05-04T07:00:00+0200", "2026-05-04T08:00:00+0200", 78000),
                        ride(null, 11, 11, null, "2026-05-04T08:00:00+0200", "2026-05-04T08:05:00+0200", 0),
                        ride(6, 11, 13, Collections.singletonList(12), "2026-05-04T08:12:00+0200", "2026-05-04T09:00:00+0200", 80000)))), null), 0, null));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new RailConnectionLoader(model, search).load(c));

        // Exactly one call, getConnectionsFromStopToStop, with the search's stops 10 and 13 and
        // its time.
        assertEquals(Collections.singletonList(Arrays.asList("getConnectionsFromStopToStop", 10, 13, "2026-05-04T06:30:00")), asked);
        RailConnection found = model.railConnections.getValue().get(0);
        assertEquals(1, model.railConnections.getValue().size());
        assertEquals(0, found.getId());
        // The trip-less segment is dropped, so the three raw segments become two rides.
        assertEquals(2, found.getSegment().size());
        RailConnectionSegment first = found.getSegment().get(0);
        RailConnectionSegment second = found.getSegment().get(1);
        // Each known stop appears once. Stop 99 has no registered rail stop and is left out. The
        // first ride's 10 and 11, already in its route, are not doubled. The second ride gains its
        // from and to stops around route stop 12.
        assertEquals(Arrays.asList("Krakow/IB10", "Tarnow/IB11"), names(first));
        assertEquals(Arrays.asList("Tarnow/IB11", "Debica/IB12", "Rzeszow/IB13"), names(second));
        assertEquals(Arrays.asList(5, 6), Arrays.asList(first.getTripId(), second.getTripId()));
        // 12 minutes: the first ride arrives at 08:00 and the next ride leaves at 08:12. The last
        // ride has no following change, so its value is null.
        assertEquals(Long.valueOf(12), first.getTimeForChangeMin());
        assertNull(second.getTimeForChangeMin());
        // 78000 + 0 + 80000 = 158000, the sum over all three raw segments, with the trip-less one
        // adding nothing.
        assertEquals(Integer.valueOf(158000), found.getDistance());
        // From the first departure at 07:00 to the last arrival at 09:00 is two hours, 7,200,000
        // ms.
        assertEquals(Long.valueOf(2 * 3600_000L), found.getTravelTime());
    }

    @Test
    public void aFailedSearchListsNoConnections() throws Exception {
        // Seeded with an old connection, so the assert proves the failed search replaces it with
        // an empty list instead of leaving it.
        model.railConnections.setValue(Collections.singletonList(new RailConnection(3, Collections.emptyList(), null, null, null)));
        // A 502 with an empty body stands for the failed search.
        answer = Response.error(502, ResponseBody.create(null, ""));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new RailConnectionLoader(model, search).load(c));
        assertEquals(Collections.emptyList(), model.railConnections.getValue());
    }
}
