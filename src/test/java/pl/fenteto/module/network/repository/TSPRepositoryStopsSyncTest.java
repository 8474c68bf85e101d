/*
 * Runs the planner's stop sync inside the test application against a fake stops server that
 * answers every page. It then checks two things: the first value the sync flow emits is true, and
 * the stop list held by the stop repository contains one stop from each answered page, in page
 * order.
 */
package pl.fenteto.module.network.repository;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import di.AppComponent;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.SpoApiTsd;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.GetStopsResponse;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/**
 * The planner's stop sync (TSPRepository.fetchStopsSync): the stops of every page the server
 * answers join the stop list that TSDRepository keeps, and the sync reports success.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TSPRepositoryStopsSyncTest {
    @Test
    public void theStopsOfEveryPageAreKeptAndTheSyncSucceeds() throws Exception {
        FakeServers.answer(SpoApiTsd.class, "getStops", a -> {
            // The page number is taken from the second-to-last argument of the call. Every answer
            // claims two pages in total, and the expected ids show that pages 1 and 2 are the ones
            // asked.
            int page = (Integer) a[a.length - 2];
            // Page p answers one stop with id 100 + p, so page 1 gives stop 101 named "Stop 1" and
            // page 2 gives stop 102.
            return Response.success(new Gson().fromJson("{\"_embedded\":{\"sPOStopResourceList\":[{\"stopId\":" + (100 + page)
                    + ",\"stopName\":\"Stop " + page + "\"}]},\"page\":{\"totalPages\":2}}", GetStopsResponse.class));
        });
        AppComponent component = ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();

        // runBlocking waits only for the first value the sync flow emits. FlowKt.first is a
        // suspending Kotlin function, so from Java it takes the coroutine continuation as its last
        // argument.
        Boolean synced = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(component.tspRepositoryProvider.get().fetchStopsSync(), c));

        assertEquals(Boolean.TRUE, synced);
        List<Integer> kept = new ArrayList<>();
        for (GetStopsResponse.Embedded.SPOStopResource stop : component.tsdRepositoryProvider.get().getStopList()) {
            kept.add(stop.getStopId());
        }
        // Comparing the list's text checks both contents and order: page 1's stop comes before
        // page 2's.
        assertEquals("[101, 102]", kept.toString());
    }
}
