/*
 * Builds UserDataRepository around UserAccountRepository and MMMRepository wired by reflection,
 * proxy API clients and an encrypted DataStore proto store. It then takes the first result of
 * getClientIDSAndAccountData for account 77. The full account lists identifier 9 for this device's
 * installation id. The light account reply, supplied per case, marks identifier 9 disabled either
 * under a light client or on the account itself, and both cases must yield CARRIER_ID_IS_BLOCKED.
 */
package pl.fenteto.module.network.repository;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.content.Context;

import androidx.datastore.core.DataStoreFactory;
import androidx.lifecycle.MutableLiveData;

import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.model2.Either;
import app.user.User;
import app.userstore.AeadSerializer;
import app.userstore.UserAccountProtoStore;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Proxy;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountResponseV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.SpoApiCid;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdResponse;

import profile.model.StartupStep;

import retrofit2.Response;

/**
 * The carrier check of the splash's checkLoginStateFlow (getClientIDSAndAccountData, called with
 * the first-login flag): this device's identifier (client id id 9) disabled on the account blocks
 * the start. A personal account's identifiers sit under its client, an anonymous account's on the
 * account itself, whether or not it is the first login.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashCarrierIdsSourceTest {
    /**
     * Each test gets its own temporary folder for the proto store files, and the folder is removed
     * afterwards.
     */
    @Rule public final TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is identifier 9 with installation id FID and cidEnabled false, and each case places the
     * same list where its account kind is read.
     */
    private static final String DISABLED = "[{\"clientIdId\":9,\"clientIdIdentifier\":\"FID\",\"cidEnabled\":false}]";

    @SuppressWarnings("unchecked")
    private static <T> T api(Class<T> type, java.util.function.Function<String, Object> answer) {
        // Each proxy method answers with whatever the function returns for the method's name and
        // ignores its arguments.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer.apply(m.getName()));
    }

    private Object stepFor(boolean anonymousUser, boolean firstLogin, String accountJson) throws Exception {
        Gson gson = new Gson();
        Object clients = Response.success(gson.fromJson("{\"_embedded\":{\"sPOClientList\":[{\"clientId\":5}]}}", ClientIdResponse.class));
        Object account = Response.success(gson.fromJson("{\"caRefClients\":[{\"cliEnabled\":true,\"clientIdReferences\":"
                + "[{\"clientIdIdentifier\":\"FID\",\"clientIdId\":9}]}]}", ClientAccountResponseV2.class));
        Object light = Response.success(gson.fromJson(accountJson, ClientAccountLightV1Response.class));
        SpoApiCli cli = api(SpoApiCli.class, name -> clients);
        // getClientAccountV2 gets the full account, and every other SpoApiCac call gets the light
        // account built from accountJson.
        SpoApiCac cac = api(SpoApiCac.class, name -> name.equals("getClientAccountV2") ? account : light);
        // Registers the Tink AEAD primitives so that a fresh AES128_GCM keyset can be generated to
        // encrypt the user store.
        AeadConfig.register();
        Aead aead = KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM")).getPrimitive(Aead.class);
        // The file name includes both flags, so each call gets its own file; DataStore refuses two
        // active instances on one file.
        File file = new File(folder.getRoot(), "user" + anonymousUser + firstLogin + ".pb");
        UserAccountProtoStore store = new UserAccountProtoStore(DataStoreFactory.INSTANCE.create(new AeadSerializer(aead), () -> file));
        // The installation id FID matches the disabled identifier, which makes that identifier
        // this device's own.
        MMMRepository mmm = bare(MMMRepository.class);
        set(mmm, "firebaseInstallationId", new MutableLiveData<>("FID"));
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(accounts, "mmmRepository", mmm);
        set(accounts, "spoApiCli", cli);
        set(accounts, "spoApiCac", cac);
        set(accounts, "ioDispatcher", Dispatchers.getUnconfined());
        set(accounts, "userAccountProtoStore", store);
        set(accounts, "logRepository", new LogManager(null));
        // The user repository proxy returns this user for every call, carrying the account-kind
        // and first-login flags.
        User user = new User(0);
        user.anonymousAccount = anonymousUser;
        user.firstLaunch = firstLogin;
        app.domain.UserRepository users = new app.domain.UserRepository(api(app.user.UserRepository.class, name -> user), null);
        UserDataRepository data = new UserDataRepository(accounts, bare(IdempotenceManager.class),
                bare(IdempotenceRepository.class), bare(TimeRepository.class), cac, cli, api(SpoApiCid.class, name -> null),
                Dispatchers.getUnconfined(), store, users, new LogManager(null), bare(EncryptedPrefsStore.class));
        Either<?, ?> result = (Either<?, ?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> FlowKt.first(data.getClientIDSAndAccountData(77, firstLogin), c));
        // The first emission must be an Either.Left holding a pair, or the casts throw; the pair's
        // first element is the startup step.
        return ((Pair<?, ?>) ((Either.Left<?, ?>) result).value).getFirst();
    }

    @Test
    public void aDisabledIdentifierIsFoundWhereTheAccountKindKeepsIt() throws Exception {
        // Personal account on a first login: the disabled identifier sits under the light client.
        assertEquals(StartupStep.CARRIER_ID_IS_BLOCKED,
                stepFor(false, true, "{\"caLightClients\":[{\"caLightClientIds\":" + DISABLED + "}]}"));
        // Anonymous account on a later login: the disabled identifier sits in the account's own
        // list.
        assertEquals(StartupStep.CARRIER_ID_IS_BLOCKED, stepFor(true, false, "{\"caLightClientIds\":" + DISABLED + "}"));
    }
}
