/*
 * Wires the login chain by hand to run LoginViewModel.checkCarrierStatus. Real parts are an
 * encrypted DataStore file in a temporary folder, a UserAccountRepository, a UserDataRepository
 * and a UserManager. The APIs are proxies that answer every call with one fixed object. statusFor
 * stores client id 9 as this device's, and the faked account answer lists id 3 as disabled and id
 * 9 as enabled or not. It then runs the check, drains the main looper and returns the sync status
 * action the model posted.
 */
package pl.fenteto.innompa.module.core.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import static testsupport.TestObjects.signIn;

import android.content.Context;
import android.os.Looper;

import androidx.datastore.core.DataStoreFactory;

import app.instance.UserManager;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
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

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.innompa.module.core.ui.login.LoginViewModel.SyncStatus;
import pl.fenteto.module.network.repository.IdempotenceRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.SpoApiCid;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli;

import retrofit2.Response;

/**
 * The carrier check that ends the login sync (LoginViewModel.checkCarrierStatus): when this
 * device's client id (9) is disabled on the signed-in account, the login goes to the blocked-carrier
 * screen (CARRIER_ID_IS_BLOCKED); when it is enabled, the login goes on (CARRIER_ID_IS_ACTIVE).
 * Only the account endpoint is faked.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginCarrierCheckTest {
    /**
     * Each test gets its own folder, deleted afterwards, so store files never outlive the test.
     */
    @Rule public final TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private static <T> T api(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer);
    }

    private SyncStatus statusFor(boolean enabled) throws Exception {
        signIn(context, "{\"clientAccountId\":77}");
        // Tink needs its AEAD types registered before an AES128_GCM key can be made; a new key is
        // generated on each call.
        AeadConfig.register();
        Aead aead = KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM")).getPrimitive(Aead.class);
        // The file name includes the flag, so the two calls in one test write to separate files
        // instead of opening one file twice.
        File file = new File(folder.getRoot(), "user" + enabled + ".pb");
        UserAccountProtoStore store = new UserAccountProtoStore(DataStoreFactory.INSTANCE.create(new AeadSerializer(aead), () -> file));
        // runBlocking runs the Kotlin suspend setter from Java; the lambda gets the scope and the
        // continuation to pass on. Id 9 must be stored before the check reads it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> store.setClientIdId(9, c));
        // A bare repository given only a context and the store, the parts the check needs from it.
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(accounts, "context", context);
        set(accounts, "userAccountProtoStore", store);
        // Id 3 is disabled in both calls. The expected result then changes with id 9's flag alone,
        // so a check that judged any other id would fail one of the two assertions.
        ClientAccountLightV1Response account = new Gson().fromJson("{\"caLightClients\":[{\"caLightClientIds\":["
                + "{\"clientIdId\":3,\"cidEnabled\":false},{\"clientIdId\":9,\"cidEnabled\":" + enabled + "}]}]}",
                ClientAccountLightV1Response.class);
        app.domain.UserRepository users = new app.domain.UserRepository(api(app.user.UserRepository.class, new User(0)), null);
        // The unconfined dispatcher runs the repository's coroutines in the calling thread, so
        // they finish inside runBlocking.
        UserDataRepository data = new UserDataRepository(accounts, bare(IdempotenceManager.class),
                bare(IdempotenceRepository.class), bare(TimeRepository.class), api(SpoApiCac.class, Response.success(account)),
                api(SpoApiCli.class, null), api(SpoApiCid.class, null), Dispatchers.getUnconfined(), store,
                users, new LogManager(null), bare(EncryptedPrefsStore.class));
        UserManager userManager = new UserManager(context, users, accounts, data, bare(app.client.ClientConfiguration.class),
                bare(app.config.loader.PropertiesReader.class), bare(app.feature.FeatureFlags.class), new LogManager(null),
                bare(EncryptedPrefsStore.class));
        LoginViewModel model = new LoginViewModel(bare(app.client.ClientConfiguration.class), userManager,
                bare(pl.fenteto.module.network.repository.MMMRepository.class), bare(app.solbenex.TicketHandlerRepository.class),
                bare(app.instance.AppInstanceManager.class), accounts, users, bare(app.domain.AppSettingsRepository.class),
                data, bare(app.discount.DiscountDownloader.class), Dispatchers.getUnconfined(),
                bare(app.ixmenix.AppAnalytics.class), bare(app.repository.ApiClientConfig.class));
        // runBlocking waits for the suspend check; the looper is then idled so the status posted
        // to the main thread is set before it is read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> model.checkCarrierStatus(c));
        shadowOf(Looper.getMainLooper()).idle();
        return model.syncStatus.getValue().value.action;
    }

    @Test
    public void aDisabledClientIdOfThisDeviceStopsTheLoginAtTheBlockedCarrierScreen() throws Exception {
        // Both outcomes are checked in one test, the blocked case first, each with its own store
        // and models.
        assertEquals(SyncStatus.CARRIER_ID_IS_BLOCKED, statusFor(false));
        assertEquals(SyncStatus.CARRIER_ID_IS_ACTIVE, statusFor(true));
    }
}
