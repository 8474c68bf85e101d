/*
 * Runs the code screen's check through CheckCodeContinuation on a CodeViewModel wired from real
 * repositories. The account API and the vehicle lookup API are proxies, and the tests choose their
 * answers by setting account and qrAnswer. Each check signs in account 42, rebuilds the graph,
 * launches the check, advances the main looper's clock until the job completes, and returns the
 * ActionMessage posted in checkResult. The vehicle proxy records every lookup, so retries can be
 * counted.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import static testsupport.TestObjects.signIn;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.cico.code.CheckCodeContinuation;
import app.cico.qr.VehicleChecker;
import app.instance.UserManager;
import app.location.EncryptedPrefsStore;
import app.ixmenix.AppAnalytics;
import app.logarchive.LogManager;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import app.user.User;
import app.userstore.UserAccountProtoStore;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.melrerix.MelreRixStore;

import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.TSDRepository;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.aoz.SpoApiAoz;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.avl.SpoApiAvl;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tgm.SpoApiTgm;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response;

import retrofit2.Response;
import sale.repository.VehicleRepository;

/**
 * The code screen's check (what its sixth field starts: CheckCodeContinuation on the screen's view
 * model) over the real identifier check and vehicle lookup; the two APIs are the fakes.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeCheckFlowTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One prefs store is shared by the test and the identifier repository, so a flag a test puts
     * there is seen by the check.
     */
    private final EncryptedPrefsStore store = new EncryptedPrefsStore(context);
    private final List<String> asked = new ArrayList<>();
    /**
     * What the account API returns for any call. Each test sets it before calling check.
     */
    private Object account;
    /**
     * What the vehicle lookup returns for every call, retries included.
     */
    private Object qrAnswer;

    @SuppressWarnings("unchecked")
    private static <T> T api(Class<T> type, java.util.function.Function<Object[], Object> answer) {
        // Every method of the proxied interface returns answer applied to the call's arguments,
        // whichever method was called.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer.apply(a));
    }

    private ActionMessage<?> check(String code) throws Exception {
        signIn(context, "{\"clientAccountId\":42}");
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(accounts, "context", context);
        UserManager users = bare(UserManager.class);
        set(users, "userAccountRepository", accounts);
        // A fixed user, returned by the user repository proxy for any call.
        User user = new User(0, true, false, false, false, true, false, "", 1, false, null, "", "", "", "", "", "", "", "", "", false);
        LogManager log = new LogManager(new AppAnalytics(FirebaseCrashlytics.getInstance(), FirebaseAnalytics.getInstance()));
        UserDataRepository identifiers = bare(UserDataRepository.class);
        set(identifiers, "storeManager", store);
        set(identifiers, "logRepository", log);
        set(identifiers, "ioDispatcher", Dispatchers.getUnconfined());
        set(identifiers, "userRepository", new app.domain.UserRepository(api(app.user.UserRepository.class, a -> user), null));
        set(identifiers, "userAccountProtoStore", new UserAccountProtoStore(api(androidx.datastore.core.DataStore.class, a -> null)));
        set(identifiers, "spoApiCac", api(SpoApiCac.class, a -> account));
        MMMRepository mmm = bare(MMMRepository.class);
        set(mmm, "firebaseInstallationId", new MutableLiveData<>("install-1"));
        // The vehicle lookup records its first argument and answers qrAnswer, while the other two
        // vehicle APIs answer null.
        VehicleChecker vehicles = new VehicleChecker(new VehicleRepository(api(SpoApiAoz.class, a -> {
            asked.add((String) a[0]);
            return qrAnswer;
        }), api(SpoApiTgm.class, a -> null), api(SpoApiAvl.class, a -> null), Dispatchers.getUnconfined(), log),
                bare(TSDRepository.class), bare(TSPRepository.class), bare(MelreRixStore.class), bare(CiCoRepository.class), log);
        CodeViewModel model = new CodeViewModel(vehicles, bare(app.feature.FeatureFlags.class), identifiers, mmm, users);
        // logRepository is a field assigned after construction, not a constructor argument.
        model.logRepository = log;

        // launch returns the Job at once, and the check progresses only as the test advances the
        // main looper.
        Job job = new CheckCodeContinuation().launch(model, code);
        // The lookup's retries wait on the main thread's clock, which the test moves on.
        for (int i = 0; i < 30 && !job.isCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // A final idle delivers anything posted to the main looper as the job finished.
        shadowOf(Looper.getMainLooper()).idle();
        ConsumableValue<?> result = model.checkResult.getValue();
        // Returns null when no result was posted, and otherwise the ActionMessage inside the
        // ConsumableValue.
        return result == null ? null : (ActionMessage<?>) result.value;
    }

    private static Response<?> failure(int code) {
        return Response.error(code, ResponseBody.create("{}", MediaType.get("application/json")));
    }

    @Test
    public void aLockedOrBlockedIdentifierStopsTheCheckBeforeTheVehicleIsAsked() throws Exception {
        // With has_instance_id set, the identifier check runs and decides the result before any
        // vehicle lookup.
        store.put(true, "has_instance_id");
        // The placeholder fills in cidEnabled for install-1. The other identifier stays disabled
        // in both cases.
        String ids = "{\"caLightClients\":[{\"caLightClientIds\":[{\"clientIdIdentifier\":\"other\",\"cidEnabled\":false},"
                + "{\"clientIdIdentifier\":\"install-1\",\"cidEnabled\":%s,\"isActForOther\":false}]}]}";
        account = Response.success(new Gson().fromJson(String.format(ids, "true"), ClientAccountLightV1Response.class));
        // cidEnabled true for install-1 yields APP_LOCKED, and false yields APP_BLOCKED.
        assertEquals(CodeViewModel.CodeCheckResult.APP_LOCKED, check("123456").action);
        account = Response.success(new Gson().fromJson(String.format(ids, "false"), ClientAccountLightV1Response.class));
        assertEquals(CodeViewModel.CodeCheckResult.APP_BLOCKED, check("123456").action);
        // Neither case asked the vehicle lookup anything.
        assertEquals(List.of(), asked);
    }

    @Test
    public void anUnknownCodeAsksAgainAndAFailedLookupGoesOnOfflineWithTheCode() throws Exception {
        qrAnswer = failure(404);
        ActionMessage<?> unknown = check("123456");
        // A 404 from the lookup marks the code as unknown, with no data attached.
        assertEquals(CodeViewModel.CodeCheckResult.CODE_404, unknown.action);
        assertNull(unknown.data);
        // The 404 made one lookup. The 503 makes one lookup plus six retries, so 8 lookups are
        // recorded in all.
        qrAnswer = failure(503);
        ActionMessage<?> offline = check("654321");
        assertEquals(CodeViewModel.CodeCheckResult.CHECK_FAIL_OFFLINE_MODE, offline.action);
        // The offline result carries the code the check was given, here 654321.
        assertEquals("654321", offline.data);
        // A failed lookup is asked again six times before the screen goes on offline.
        assertEquals(8, asked.size());
    }
}
