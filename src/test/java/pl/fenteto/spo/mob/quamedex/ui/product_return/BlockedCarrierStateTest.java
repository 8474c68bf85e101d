/*
 * Builds a ProductReturnViewModel on a real UserManager and UserDataRepository, runs
 * CarrierStatusFlow and reads the refund state it publishes. The account service answers with one
 * client holding two carrier identifiers. The device's own identifier comes from MMMRepository's
 * firebaseInstallationId, "FID-THIS". Between runs only that carrier's enabled flag changes, while
 * a disabled "FID-OTHER" carrier is always present. The result therefore follows this device's
 * carrier and not just any disabled one. User data goes to a DataStore file encrypted with a
 * freshly generated AES-GCM key on each run.
 */
package pl.fenteto.spo.mob.quamedex.ui.product_return;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import static testsupport.TestObjects.signIn;

import android.content.Context;

import androidx.datastore.core.DataStoreFactory;
import androidx.lifecycle.MutableLiveData;

import app.instance.UserManager;
import app.location.AuthViewModel;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.model.ticket.TicketState;
import app.productreturn.ProductReturnFlowCallsKt;
import app.solbenex.TicketHandlerRepository;
import app.userstore.AeadSerializer;
import app.userstore.UserAccountProtoStore;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.IdempotenceRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.module.network.repository.WalletRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response.CaLightClientId;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.SpoApiCid;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli;

import quamedex.utils.ProductsUtils;

import retrofit2.Response;

import sale.repository.BannerRepository;
import sale.repository.ProductRepository;

/**
 * The carrier state the return screen reads first (CarrierStatusFlow): BLOCKED, which sends the user
 * to the blocked-carrier screen, when this device's identifier is disabled on the account.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockedCarrierStateTest {
    /**
     * Gives each test a new directory that is deleted afterwards, so the store files do not
     * outlive the test.
     */
    @Rule public final TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the identifier and the enabled flag vary here; every other constructor value is fixed
     * or null.
     */
    private static CaLightClientId carrier(String identifier, boolean enabled) {
        return new CaLightClientId(null, 1, identifier, null, null, enabled, null, null, false, null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T api(Class<T> type, Object answer) {
        // The proxy returns the same answer for every method and any arguments; with null, every
        // call returns null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer);
    }

    private TicketState stateFor(boolean thisDeviceEnabled) throws Exception {
        // Signs in as account 77, the same id the account response below carries.
        signIn(context, "{\"clientAccountId\":77}");
        MMMRepository mmm = bare(MMMRepository.class);
        set(MMMRepository.class, mmm, "firebaseInstallationId", new MutableLiveData<>("FID-THIS"));
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(UserAccountRepository.class, accounts, "context", context);
        set(UserAccountRepository.class, accounts, "mmmRepository", mmm);
        // One client with both carriers, "FID-OTHER" always disabled and "FID-THIS" following the
        // argument.
        ClientAccountLightV1Response account = new ClientAccountLightV1Response(null, 77, null, null, null, null, null,
                Collections.singletonList(new ClientAccountLightV1Response.CaLightClient(
                        Arrays.asList(carrier("FID-OTHER", false), carrier("FID-THIS", thisDeviceEnabled)),
                        true, null, null, null, null, null, true)), null, null, null, null);
        AeadConfig.register();
        // A new key each call means each store file is written and read with its own key.
        Aead aead = KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM")).getPrimitive(Aead.class);
        // The flag is in the name, giving "userfalse.pb" and "usertrue.pb". The two calls in one
        // test therefore use separate files, and DataStore never has two active instances on one
        // file.
        File file = new File(folder.getRoot(), "user" + thisDeviceEnabled + ".pb");
        UserAccountProtoStore store = new UserAccountProtoStore(DataStoreFactory.INSTANCE.create(new AeadSerializer(aead), () -> file));
        // The SpoApiCac proxy answers with the prepared account, and the unconfined dispatcher
        // keeps the repository's coroutine work on the calling thread.
        UserDataRepository data = new UserDataRepository(accounts, bare(IdempotenceManager.class),
                bare(IdempotenceRepository.class), bare(TimeRepository.class), api(SpoApiCac.class, Response.success(account)),
                api(SpoApiCli.class, null), api(SpoApiCid.class, null), Dispatchers.getUnconfined(), store,
                bare(app.domain.UserRepository.class), new LogManager(null), bare(EncryptedPrefsStore.class));
        UserManager users = new UserManager(context, new app.domain.UserRepository(api(app.user.UserRepository.class, null), null),
                accounts, data, bare(app.client.ClientConfiguration.class), bare(app.config.loader.PropertiesReader.class),
                bare(app.feature.FeatureFlags.class), new LogManager(null), bare(EncryptedPrefsStore.class));
        ProductReturnViewModel model = new ProductReturnViewModel(bare(ProductRepository.class), bare(ProductsUtils.class),
                bare(CiCoRepository.class), bare(WalletRepository.class), bare(AuthViewModel.class), users,
                bare(TicketHandlerRepository.class), bare(BannerRepository.class));

        // runBlocking returns only when CarrierStatusFlow has finished, so the refund state read
        // next is the one the flow set.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, ProductReturnFlowCallsKt.CarrierStatusFlow(model, null));
        return model.getRefundStateLiveData().getValue();
    }

    @Test
    public void aDisabledIdentifierOfThisDeviceBlocksAndAnEnabledOneLetsTheReturnGoOn() throws Exception {
        // Both calls run in one test and the other disabled carrier is present each time, so only
        // this device's flag decides between BLOCKED and ACTIVE.
        assertEquals(TicketState.BLOCKED, stateFor(false));
        assertEquals(TicketState.ACTIVE, stateFor(true));
    }
}
