/*
 * Drives both the planned-departures fetch and the timetable list loader for the arguments 12 and
 * 2 against a recording proxy of the departures API. It then checks that the two runs together
 * made two calls, both to getDeparturesFromStop. Each call's third argument must parse as an ISO
 * date-time with offset within a minute of now. The DAO and the other API are proxies that answer
 * empty or throw when used.
 */
package trip.planner.stopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.bare;

import app.db.AdditionalAttrDao;
import app.logarchive.LogManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.module.network.models.ApiTPEModel;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.TSDRepository;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.SpoApiTsp;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparturesResponse;
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.DeparturesViewModel;

import retrofit2.Response;

/** A stop's departures and its lines tab ask the server for departures from now, as a date-time it can read. */
@RunWith(RobolectricTestRunner.class)
public class DeparturesNowTimeTest {
    @Test
    public void bothAskFromTheCurrentTimeAsAnIsoDateTimeWithOffset() throws Exception {
        MMMRepository params = bare(MMMRepository.class);
        // The DAO field is private, so reflection sets it; every method of the proxy DAO answers a
        // flow of one empty list, so no stored additional attributes take part.
        Field dao = MMMRepository.class.getDeclaredField("additionalAttriDao");
        dao.setAccessible(true);
        dao.set(params, Proxy.newProxyInstance(AdditionalAttrDao.class.getClassLoader(), new Class<?>[]{AdditionalAttrDao.class},
                (p, m, a) -> FlowKt.flowOf(Collections.emptyList())));
        List<String> sent = new ArrayList<>();
        ApiTPEModel api = (ApiTPEModel) Proxy.newProxyInstance(ApiTPEModel.class.getClassLoader(), new Class<?>[]{ApiTPEModel.class},
                (p, m, a) -> {
                    // Records the method name and the third argument, which the loop below reads
                    // as the requested time; any method is recorded, so a call to another method
                    // fails the startsWith check.
                    sent.add(m.getName() + " " + a[2]);
                    // A successful reply with no departures; the test looks only at what was
                    // asked.
                    return Response.success(new PlannedDeparturesResponse(Collections.emptyList()));
                });
        SpoApiTsp proxyApi = (SpoApiTsp) Proxy.newProxyInstance(SpoApiTsp.class.getClassLoader(), new Class<?>[]{SpoApiTsp.class},
                (p, m, a) -> { throw new AssertionError(m.getName()); });
        DeparturesViewModel model = new DeparturesViewModel(new TSPRepository(params, bare(TSDRepository.class),
                new LogManager(null), () -> api, () -> null, () -> null, Dispatchers.getUnconfined(), proxyApi));

        // Each loader is invoked with runBlocking's continuation, so the call returns only once
        // its work is done, and the second run starts after the first.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new PlannedDeparturesFetch(model, 12, 2).invoke(c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new TimeTableListLoader(model, 12, 2).invoke(c));

        assertEquals(2, sent.size());
        for (String call : sent) {
            assertTrue(call, call.startsWith("getDeparturesFromStop "));
            // e.g. 2026-05-04T07:10:42+02:00: whole seconds, the zone's offset, no fraction digits.
            OffsetDateTime at = OffsetDateTime.parse(call.substring(call.indexOf(' ') + 1));
            // Parsing fails unless an offset is present; abs() lets the minute's window hold
            // whichever side of now the sent time falls.
            assertTrue(call, Duration.between(at, OffsetDateTime.now()).abs().getSeconds() < 60);
        }
    }
}
