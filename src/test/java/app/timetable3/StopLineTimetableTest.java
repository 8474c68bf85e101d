package app.timetable3;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import app.db.AdditionalAttrDao;
import app.logarchive.LogManager;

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
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Line;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparture;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparturesResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Trip;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Platform;
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.time_table.TimeTableViewModel;

import retrofit2.Response;
import trip.planner.stopinfo.BottomSheetStopInfoFragment.DetailsLineAtStop;

/** A line's timetable at a stop (the today tab): the platform's departures of the day, only the line's kept. */
@RunWith(RobolectricTestRunner.class)
public class StopLineTimetableTest {
    /**
     * Each entry is the called method's name and its arguments 0, 1, 3 and 4. Argument 2 is left
     * out, so the assertion does not depend on it.
     */
    private final List<List<Object>> asked = new ArrayList<>();
    /**
     * This field is read on every proxied call, so reassigning it between loads changes what the
     * next load receives.
     */
    private Response<PlannedDeparturesResponse> answer;

    /**
     * The trip id is line times 100 and the headsign is "End". Only the line number and the
     * departure time string differ between departures.
     */
    private static PlannedDeparture departure(int line, String at) {
        return new PlannedDeparture(new Trip(new Line(line, 0, 0, String.valueOf(line), 0, "", (short) 0, 0, ""),
                line * 100, 0, 0, "", "", null, "End", true, false, false, false, null, null, null, null), at, null);
    }

    /**
     * MMMRepository is created without running its constructor; only its attribute DAO is set, and
     * that DAO returns a flow of an empty list for any call.
     */
    private TimeTableViewModel model() throws Exception {
        MMMRepository params = bare(MMMRepository.class);
        set(params, "additionalAttriDao", Proxy.newProxyInstance(AdditionalAttrDao.class.getClassLoader(),
                new Class<?>[]{AdditionalAttrDao.class}, (p, m, a) -> FlowKt.flowOf(Collections.emptyList())));
        // The recording proxy ignores which method was called, so every ApiTPEModel method returns
        // the same answer.
        ApiTPEModel api = (ApiTPEModel) Proxy.newProxyInstance(ApiTPEModel.class.getClassLoader(), new Class<?>[]{ApiTPEModel.class},
                (p, m, a) -> {
                    asked.add(Arrays.asList(m.getName(), a[0], a[1], a[3], a[4]));
                    return answer;
                });
        TSPRepository tsp = new TSPRepository(params, bare(pl.fenteto.module.network.repository.TSDRepository.class),
                new LogManager(new app.ixmenix.AppAnalytics(com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance(),
                com.google.firebase.analytics.FirebaseAnalytics.getInstance())), () -> api, () -> null, () -> null, Dispatchers.getUnconfined(),
                (pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.SpoApiTsp) Proxy.newProxyInstance(ApiTPEModel.class.getClassLoader(),
                        new Class<?>[]{pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.SpoApiTsp.class}, (p, m, a) -> { throw new AssertionError(m.getName()); }));
        return new TimeTableViewModel(tsp);
    }

    @Test
    public void onlyTheLinesDeparturesOfTheDayAreShownAndAFailedCallEmptiesTheList() throws Exception {
        TimeTableViewModel model = model();
        // The request below is expected to carry stop 12 and platform id 2 from here. The values
        // 999 and 1440 come from the code under test, not from this object.
        DetailsLineAtStop line7 = new DetailsLineAtStop(12, 7, "7", "Main St", 1, 3, new Platform(2, "B", 0.0, 0.0, Collections.emptyList(), null));
        PlannedDeparture first = departure(7, "2026-05-04T07:10:00");
        PlannedDeparture second = departure(7, "2026-05-04T07:40:00");
        answer = Response.success(new PlannedDeparturesResponse(Arrays.asList(first, departure(9, "2026-05-04T07:20:00"), second)));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new TimeTableTodaySuspend(model, line7, null));

        // A single recorded call proves the load asks the server once per run.
        assertEquals(Collections.singletonList(Arrays.asList("getDeparturesFromStop", 12, 2, 999, 1440)), asked);
        assertEquals(Arrays.asList(first, second), model.departures.getValue());

        // On a 500 response the departures are replaced by an empty list, not left as they were
        // after the first load.
        answer = Response.error(500, ResponseBody.create(null, ""));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new TimeTableTodaySuspend(model, line7, null));
        assertEquals(Collections.emptyList(), model.departures.getValue());
    }
}
