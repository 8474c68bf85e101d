/*
 * Drives StatusTransactionChecker against a SpoApiEpc proxy that answers salesInfoV2 from a queue
 * of prepared responses, and records the paid and failure callbacks as text in outcomes. Each
 * watch call runs one checker to completion inside runBlocking and then requires the queue to be
 * empty. Asking one time too many makes queue.remove throw, so the checker must ask exactly once
 * per prepared answer.
 */
package pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.status_checker;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import app.logarchive.LogManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SaleInfoResponseV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SpoApiEpc;
import retrofit2.Response;
import sale.repository.BuyRepository;

/**
 * The status watch that follows a one-click BLIK payment: the sale's status is read from the payment
 * server (a SpoApiEpc answering from a list) until it ends as paid or as a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusTransactionCheckerTest {
    /**
     * Shared by the watch calls of one test, so outcomes keep their call order across calls. JUnit
     * builds a new instance for each test method, which starts it empty again.
     */
    private final List<String> outcomes = new ArrayList<>();

    private void watch(Response<?>... answers) throws Exception {
        ArrayDeque<Response<?>> queue = new ArrayDeque<>(Arrays.asList(answers));
        BuyRepository repository = bare(BuyRepository.class);
        set(repository, "spoApiEpc", Proxy.newProxyInstance(SpoApiEpc.class.getClassLoader(), new Class<?>[]{SpoApiEpc.class},
                (p, m, a) -> {
                    assertEquals("salesInfoV2", m.getName());
                    // 41L is given to the checker, but the argument must equal the boxed Integer
                    // 41, so the sale id reaches salesInfoV2 as an int; a Long 41 would fail this
                    // check.
                    assertEquals(41, a[0]);
                    return queue.remove();
                }));
        set(repository, "logRepository",
                new LogManager(new app.ixmenix.AppAnalytics(FirebaseCrashlytics.getInstance(), FirebaseAnalytics.getInstance())));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> {
            // The checker is only constructed and never called, so it starts its work from the
            // constructor on the given scope. runBlocking returns only after that scope's children
            // finish. The paid callback writes "paid 41/7", and the failure callback puts the
            // status first, as in "NOT_FOUND 41/7".
            new StatusTransactionChecker(41L, 7, scope, repository,
                    (sale, trans) -> outcomes.add("paid " + sale + "/" + trans),
                    (sale, trans, status) -> outcomes.add(status + " " + sale + "/" + trans));
            return Unit.INSTANCE;
        });
        assertEquals(0, queue.size());
    }

    private static Response<?> status(String status) {
        // The sale info carries the same id 41 that the checker asks about.
        return Response.success(new SaleInfoResponseV2(41, status));
    }

    @Test
    public void aPendingSaleIsAskedAgainUntilItEndsPaidOrNotFound() throws Exception {
        // Lower-case "pending" and upper-case "PENDING" both count as still pending: each costs
        // one more request, and the second answer ends that watch.
        watch(status("pending"), status("CLEARED"));
        watch(status("PENDING"), status("NOT_FOUND"));
        assertEquals(Arrays.asList("paid 41/7", "NOT_FOUND 41/7"), outcomes);
    }

    @Test
    public void aFailedStatusRequestEndsInError() throws Exception {
        // A single 500 answer ends the watch after one request, with the status reported as
        // "ERROR".
        watch(Response.error(500, ResponseBody.create("{}", MediaType.get("application/json"))));
        assertEquals(Arrays.asList("ERROR 41/7"), outcomes);
    }
}
