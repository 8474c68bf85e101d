/*
 * Runs AppInstanceManager.assignAppMode with a real encrypted proto store and a real
 * UserDataRepository whose SpoApiCac is a dynamic proxy returning the test's answer. Each callback
 * and each server call appends a name to calls, so a test can assert the exact sequence a decision
 * produced. The account id comes from the token that signIn stores; without one, no server call is
 * made.
 */
package app.instance;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.signIn;
import static testsupport.TestObjects.with;

import android.content.Context;

import androidx.datastore.core.DataStoreFactory;

import app.dates.DateUtils2;
import app.ixmenix.AppAnalytics;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.userstore.AeadSerializer;
import app.userstore.UserAccountProtoStore;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response;

import retrofit2.Response;

/**
 * assignAppMode over the real account-data call: the network answer comes from a stand-in of the
 * retrofit interface, the account id from the stored token. Collaborators the decision never reaches
 * are instances without state.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInstanceManagerTest {
    /**
     * A fresh folder for each test, so each proto store starts from an empty file.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    /**
     * The response the proxy returns for any SpoApiCac call; set it before each assign.
     */
    private Response<?> answer;

    private UserAccountProtoStore protoStore() throws Exception {
        // Tink's AEAD types must be registered before a keyset can be generated; each store gets a
        // freshly generated AES128-GCM key.
        AeadConfig.register();
        Aead aead = KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM")).getPrimitive(Aead.class);
        File file = new File(folder.getRoot(), "user_account.pb");
        // DataStore reads and writes user_account.pb through the AEAD serializer.
        return new UserAccountProtoStore(DataStoreFactory.INSTANCE.create(new AeadSerializer(aead), () -> file));
    }

    private static Response<?> account(String json) {
        return Response.success(new Gson().fromJson(json, ClientAccountLightV1Response.class));
    }

    private Function0<Unit> record(String name) {
        return () -> {
            calls.add(name);
            return Unit.INSTANCE;
        };
    }

    /** Runs assignAppMode and returns the names of the callbacks it invoked. */
    private List<String> assign(UserAccountProtoStore store) throws Exception {
        // The list is cleared first so it holds only this run's calls, and a copy is returned at
        // the end.
        calls.clear();
        LogManager log = new LogManager(new AppAnalytics(FirebaseCrashlytics.getInstance(), FirebaseAnalytics.getInstance()));
        SpoApiCac api = (SpoApiCac) Proxy.newProxyInstance(SpoApiCac.class.getClassLoader(), new Class<?>[]{SpoApiCac.class},
                (proxy, method, args) -> {
                    // Records the method name with its first argument, for example
                    // findClientAccountById:31.
                    calls.add(method.getName() + ":" + args[0]);
                    return answer;
                });
        // The unconfined dispatcher runs the repository's IO work in the runBlocking thread
        // instead of a pool.
        UserDataRepository data = with(with(with(with(bare(UserDataRepository.class), "spoApiCac", api),
                "userAccountProtoStore", store), "logRepository", log), "ioDispatcher", Dispatchers.getUnconfined());
        UserManager users = with(bare(UserManager.class), "userAccountRepository",
                with(bare(UserAccountRepository.class), "context", context));
        AppInstanceManager manager = new AppInstanceManager(bare(UserAccountRepository.class), bare(MMMRepository.class),
                data, bare(EncryptedPrefsStore.class), log, users, bare(DateUtils2.class), bare(TimeRepository.class),
                store, Dispatchers.getUnconfined());
        // Callbacks follow the order assignAppMode takes them in. The first callback's argument is
        // ignored, and the personalization callback records its status.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> manager.assignAppMode(
                (k) -> { calls.add("noPersonalization"); return Unit.INSTANCE; },
                record("instanceError"), record("assignSuccess"), record("anonymousAssign"), record("fullAccess"),
                record("anonymousFullAccess"), record("instanceReady"), record("instanceBlocked"),
                status -> { calls.add("personalization " + status); return Unit.INSTANCE; },
                record("stateError"), record("retryLimit"), c));
        return new ArrayList<>(calls);
    }

    @Test
    public void withoutAnAccountIdNoPersonalizationFollowsWithoutAsking() throws Exception {
        // With no signed-in token there is no account id, so the list holds only noPersonalization
        // and no findClientAccountById.
        assertEquals(Collections.singletonList("noPersonalization"), assign(protoStore()));
    }

    @Test
    public void anActiveAccountWithAnEmptyClientListIsAnonymousFullAccess() throws Exception {
        UserAccountProtoStore store = protoStore();
        // The token carries clientAccountId 31, which must arrive as the request's first argument.
        signIn(context, "{\"clientAccountId\":31}");
        // An active account with an empty client list gives anonymousFullAccess; no list, or a
        // list with clients, gives fullAccess.
        answer = account("{\"clientAccountStatus\":\"ACTIVE\",\"caLightClients\":[]}");
        assertEquals(List.of("findClientAccountById:31", "anonymousFullAccess"), assign(store));
        answer = account("{\"clientAccountStatus\":\"ACTIVE\"}");
        assertEquals(List.of("findClientAccountById:31", "fullAccess"), assign(store));
        answer = account("{\"clientAccountStatus\":\"ACTIVE\",\"caLightClients\":[{\"isIdentityConfirmed\":true},{}]}");
        assertEquals(List.of("findClientAccountById:31", "fullAccess"), assign(store));
        // All three runs write to the same store, whose confirmed flag now reads true.
        assertEquals(true, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> FlowKt.first(store.isUserDataConfirmedFlow(), c)));
    }

    @Test
    public void aBlankStatusOrAFailedCallMeansNoPersonalization() throws Exception {
        UserAccountProtoStore store = protoStore();
        signIn(context, "{\"clientAccountId\":5}");
        // A status of a single space counts as blank, and so do a 500 and a 401 response: each
        // makes one request, then noPersonalization.
        answer = account("{\"clientAccountStatus\":\" \",\"caLightClients\":[]}");
        assertEquals(List.of("findClientAccountById:5", "noPersonalization"), assign(store));
        answer = Response.error(500, ResponseBody.create("{}", MediaType.get("application/json")));
        assertEquals(List.of("findClientAccountById:5", "noPersonalization"), assign(store));
        answer = Response.error(401, ResponseBody.create("{}", MediaType.get("application/json")));
        assertEquals(List.of("findClientAccountById:5", "noPersonalization"), assign(store));
    }
}
