/*
 * Drives the wallet's balance lookup against a proxy of the e-purse API that serves queued answers
 * in order and records the id it is asked for. Each balance call collects the whole flow for id 12
 * with a given cache time. The tests can therefore tell a cached answer from a fresh call by how
 * many ids were recorded. The repository runs on the unconfined dispatcher, and the published
 * balance LiveData is read only after the main looper is idled.
 */
package pl.fenteto.module.network.repository;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;

import app.instance.UserManager;
import app.ixmenix.AppAnalytics;
import app.logarchive.LogManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.SpoApiCaf;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse.Embedded.SPOEPurseBalanceList;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class WalletRepositoryTest {
    /**
     * Answers are consumed from the front, one per API call, so a call made with the queue empty
     * throws NoSuchElementException.
     */
    private final Deque<Response<EPurseBalancesResponse>> answers = new ArrayDeque<>();
    private final List<String> asked = new ArrayList<>();
    private final WalletRepository wallet;

    public WalletRepositoryTest() throws Exception {
        // Any method other than getEPurseBalance throws, so the test fails if the repository
        // reaches another endpoint.
        SpoApiCaf api = (SpoApiCaf) Proxy.newProxyInstance(SpoApiCaf.class.getClassLoader(), new Class<?>[]{SpoApiCaf.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals("getEPurseBalance")) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    // args[0] is recorded as the id the balance was asked for. Its size is how the
                    // tests count real API calls.
                    asked.add((String) args[0]);
                    return answers.removeFirst();
                });
        wallet = new WalletRepository(bare(UserAccountRepository.class), bare(MMMRepository.class), bare(UserManager.class),
                new LogManager(new AppAnalytics(FirebaseCrashlytics.getInstance(), FirebaseAnalytics.getInstance())),
                api, Dispatchers.getUnconfined());
    }

    private static Response<EPurseBalancesResponse> purses(SPOEPurseBalanceList... purses) {
        return Response.success(new EPurseBalancesResponse(
                new EPurseBalancesResponse.Embedded(Arrays.asList(purses)), null, null));
    }

    private static SPOEPurseBalanceList purse(String type, long available) {
        // The last value is the available amount plus 1000: purse("Money", 2550) carries 2550 and
        // 3550. The assertions expect 2550, the available amount, not the higher one.
        return new SPOEPurseBalanceList(available, type, null, 1L, available + 1000);
    }

    private static Response<EPurseBalancesResponse> failure(int code) {
        // An error response with the given HTTP status and an empty JSON object as body.
        return Response.error(code, ResponseBody.create("{}", MediaType.get("application/json")));
    }

    @SuppressWarnings("unchecked")
    private List<Object> balance(long cacheTimeMs) throws Exception {
        // Collects every value the flow emits, so a one-element list shows the flow emitted
        // exactly once per call.
        return (List<Object>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.toList(
                wallet.getWalletBalanceAmount(12, null, cacheTimeMs), new ArrayList<>(), c));
    }

    @Test
    public void onlyTheMoneyPurseCountsAndAFreshBalanceIsServedFromTheCache() throws Exception {
        // Three answers are queued: the first mixes purse types, the second holds only Money, and
        // the third holds no Money purse.
        answers.add(purses(purse("Points", 900), purse("Money", 2550), purse("Money", 10)));
        answers.add(purses(purse("Money", 70)));
        answers.add(purses(purse("Points", 5)));
        // The first answer yields 2550, not 900 from Points and not the Money total of 2560, so
        // only the first Money purse counts.
        assertEquals(Collections.singletonList(2550), balance(30_000));
        // With a 30 s cache time this second call is served from the cache. It still reports 2550,
        // and only one id has been asked.
        assertEquals(Collections.singletonList(2550), balance(30_000));
        assertEquals(Collections.singletonList("12"), asked);
        // A cache time of 0 forces a fresh call, which takes the second answer, 70.
        assertEquals(Collections.singletonList(70), balance(0));
        // The main looper is idled so that whatever the lookup delivered to the balance LiveData
        // has arrived before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(70), wallet.getWalletBalance().getValue());
        // An answer with no Money purse reports 0. This is the third API call.
        assertEquals(Collections.singletonList(0), balance(0));
        assertEquals(3, asked.size());
    }

    @Test
    public void failedCallsReportZeroAndAreNeverCached() throws Exception {
        answers.add(failure(404));
        answers.add(failure(500));
        answers.add(purses(purse("Money", 400)));
        // A 404 reports 0, and the published balance is also 0.
        assertEquals(Collections.singletonList(0), balance(60_000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(0), wallet.getWalletBalance().getValue());
        // Despite the 60 s cache time, the failed result was not kept: this call reaches the API,
        // gets the 500 and reports 0 again.
        assertEquals(Collections.singletonList(0), balance(60_000));
        // This call also reaches the API, so neither failure left anything cached. The third
        // answer reports 400.
        assertEquals(Collections.singletonList(400), balance(60_000));
        assertEquals(3, asked.size());
    }
}
