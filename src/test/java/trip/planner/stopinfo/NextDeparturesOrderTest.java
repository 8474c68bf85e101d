/*
 * Feeds the planned-departures fetch for the arguments 12 and 2 through a proxy of the departures
 * API whose reply the test swaps between runs. The first reply holds three departures out of time
 * order, the second is a 502 error. The test checks the single request's first two arguments and
 * that the view model's list comes out ordered by departure time. It also checks that after the
 * failed call the list is null rather than the earlier one.
 */
package trip.planner.stopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.TestObjects.bare;

import app.db.AdditionalAttrDao;
import app.logarchive.LogManager;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.module.network.models.ApiTPEModel;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.TSDRepository;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.SpoApiTsp;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Line;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparture;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparturesResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Trip;
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.DeparturesViewModel;

import retrofit2.Response;

/** A stop's next-departures tab: the platform's departures are listed by time; a failed call lists none. */
@RunWith(RobolectricTestRunner.class)
public class NextDeparturesOrderTest {
    /**
     * Each call to the API proxy adds a list of the method name and its first two arguments; the
     * first assertion expects exactly one entry.
     */
    private final List<Object> asked = new ArrayList<>();
    /**
     * The reply the proxy returns, set before each fetch, so one proxy serves both the success and
     * the failure.
     */
    private Response<PlannedDeparturesResponse> answer;

    /**
     * Builds a departure of the given line at the given time; the line number also fills the
     * line's name as text, so the three test departures differ only by line and time.
     */
    private static PlannedDeparture departure(int line, String at) {
        return new PlannedDeparture(new Trip(new Line(line, 0, 0, String.valueOf(line), 0, "", (short) 0, 0, ""),
                line, 0, 0, "", "", null, "End", true, false, false, false, null, null, null, null), at, null);
    }

    @Test
    public void departuresOfTheStopsPlatformAreSortedByTimeAndAFailedCallGivesNoList() throws Exception {
        MMMRepository params = bare(MMMRepository.class);
        Field dao = MMMRepository.class.getDeclaredField("additionalAttriDao");
        dao.setAccessible(true);
        // Every DAO method answers a flow of one empty list, so no stored additional attributes
        // take part.
        dao.set(params, Proxy.newProxyInstance(AdditionalAttrDao.class.getClassLoader(), new Class<?>[]{AdditionalAttrDao.class},
                (p, m, a) -> FlowKt.flowOf(Collections.emptyList())));
        ApiTPEModel api = (ApiTPEModel) Proxy.newProxyInstance(ApiTPEModel.class.getClassLoader(), new Class<?>[]{ApiTPEModel.class},
                (p, m, a) -> {
                    // a[0] and a[1] are expected below as 12 and 2, the two numbers given to
                    // PlannedDeparturesFetch.
                    asked.add(Arrays.asList(m.getName(), a[0], a[1]));
                    return answer;
                });
        SpoApiTsp proxyApi = (SpoApiTsp) Proxy.newProxyInstance(SpoApiTsp.class.getClassLoader(), new Class<?>[]{SpoApiTsp.class},
                (p, m, a) -> { throw new AssertionError(m.getName()); });
        DeparturesViewModel model = new DeparturesViewModel(new TSPRepository(params, bare(TSDRepository.class),
                new LogManager(new app.ixmenix.AppAnalytics(com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance(),
                com.google.firebase.analytics.FirebaseAnalytics.getInstance())), () -> api, () -> null, () -> null, Dispatchers.getUnconfined(), proxyApi));
        PlannedDeparture at0710 = departure(7, "2026-05-04T07:10:00");
        PlannedDeparture at0705 = departure(9, "2026-05-04T07:05:00");
        PlannedDeparture at0730 = departure(3, "2026-05-04T07:30:00");
        answer = Response.success(new PlannedDeparturesResponse(Arrays.asList(at0710, at0730, at0705)));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new PlannedDeparturesFetch(model, 12, 2).invoke(c));

        // Exactly one request, its first two arguments matching those given to the fetch.
        assertEquals(Collections.singletonList(Arrays.asList("getDeparturesFromStop", 12, 2)), asked);
        assertEquals(Arrays.asList(at0705, at0710, at0730), model.plannedDepartures.getValue());

        // A 502 with an empty body and no media type, which Retrofit reports as an unsuccessful
        // response.
        answer = Response.error(502, ResponseBody.create(null, ""));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new PlannedDeparturesFetch(model, 12, 2).invoke(c));
        // Null, neither empty nor the three earlier departures, so a failed call clears what the
        // success had set.
        assertNull(model.plannedDepartures.getValue());
    }
}
