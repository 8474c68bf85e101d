/*
 * Builds a real UserDataRepository and UserManager over proxy-backed SpoApiCac and SpoApiCid
 * services and an AEAD-encrypted DataStore in a temporary folder. It then runs getClientCarriers
 * on CarrierMainViewModel and polls until carriers is posted. The account answer lists three
 * client ids, each with enabled and forOthers flags. The client-id answer gives one row per asked
 * type and records each type. The test checks the order of the type queries and that only the
 * enabled ids come back as Carrier values.
 */
package pl.fenteto.innompa.module.core.ui.carrier.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.signIn;

import android.content.Context;
import android.os.Looper;

import androidx.datastore.core.DataStoreFactory;

import app.claim.model.Carrier;
import app.logarchive.LogManager;
import app.userstore.AeadSerializer;
import app.userstore.UserAccountProtoStore;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response.CaLightClientId;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.SpoApiCid;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn.ClientIdsResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn.ClientIdsResponse.Embedded.ClientIdResourceLightV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli;

import retrofit2.Response;

/** The carrier list screen's load over the account and client-id services, faked at the Retrofit edge. */
@RunWith(RobolectricTestRunner.class)
public class CarrierListLoadTest {
    /**
     * Gives each test a fresh directory for the encrypted user store file, which JUnit deletes
     * afterwards.
     */
    @Rule public final TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Carrier types in the order the client-id proxy was asked for them.
     */
    private final List<String> askedTypes = new ArrayList<>();

    /**
     * Implements every method of the interface with one lambda that sees only the call's
     * arguments, not which method was called.
     */
    @SuppressWarnings("unchecked")
    private static <T> T api(Class<T> type, java.util.function.Function<Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer.apply(a));
    }

    /**
     * Builds one client-id row with the fixed expiry and the device name Pixel seen in the
     * expected carriers. A non-null card adds one client card with that number. fid and token fill
     * their own fields, and null leaves them empty.
     */
    private static ClientIdResourceLightV2 id(String type, int id, String fid, String token, String card) {
        List<ClientIdResourceLightV2.ClientCards> cards = card == null ? null : Collections.singletonList(
                new ClientIdResourceLightV2.ClientCards(null, null, null, null, card, null, null, null));
        return new ClientIdResourceLightV2(null, null, type, null, id, null, "2030-01-01", null, null, null, null, null,
                null, null, new ClientIdResourceLightV2.ServicedClient(null, null, null), null, null, null, "Pixel",
                null, cards, fid, null, token);
    }

    /**
     * Account-side state of one client id: its id, whether it is enabled and whether it is for
     * others.
     */
    private static CaLightClientId state(int id, boolean enabled, boolean forOthers) {
        return new CaLightClientId(null, id, null, null, null, enabled, null, null, forOthers, null);
    }

    @Test
    public void carriersOfAllThreeTypesAreListedWithTheirStatusAndDisabledOnesDropped() throws Exception {
        // Stores a signed-in account with clientAccountId 77, which the repository reads through
        // the context set below.
        signIn(context, "{\"clientAccountId\":77}");
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        Field contextField = UserAccountRepository.class.getDeclaredField("context");
        contextField.setAccessible(true);
        contextField.set(accounts, context);

        // Ids 1 and 2 are enabled and id 3 is not. Ids 1 and 3 are marked for others, and id 2 is
        // not.
        ClientAccountLightV1Response account = new ClientAccountLightV1Response(null, 77, null, null, null, null, null,
                Collections.singletonList(new ClientAccountLightV1Response.CaLightClient(
                        Arrays.asList(state(1, true, true), state(2, true, false), state(3, false, true)),
                        true, null, null, null, null, null, true)), null, null, null, null);
        SpoApiCac cac = api(SpoApiCac.class, a -> Response.success(account));
        // a[0] is the carrier type. Card gets a row with card number C-1 and MobileAp a row with
        // fid F-2. Any other type gets an EMVCard row with token T-3. Each row's id matches its
        // account-side id.
        SpoApiCid cid = api(SpoApiCid.class, a -> {
            String type = (String) a[0];
            askedTypes.add(type);
            ClientIdResourceLightV2 row = type.equals("Card") ? id("Card", 1, null, null, "C-1")
                    : type.equals("MobileAp") ? id("MobileAp", 2, "F-2", null, null) : id("EMVCard", 3, null, "T-3", null);
            // Each answer is a one-row page, so each type is asked for once.
            return Response.success(new ClientIdsResponse(new ClientIdsResponse.Embedded(Collections.singletonList(row)),
                    new ClientIdResourceLightV2.Page(1, 1, 1, 0)));
        });
        // Registers Tink's AEAD key types, which must happen before a keyset of them can be
        // generated.
        AeadConfig.register();
        // A new AES128_GCM key is generated on every run, so the stored file cannot be read by
        // another run.
        Aead aead = KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM")).getPrimitive(Aead.class);
        File file = new File(folder.getRoot(), "user.pb");
        // The DataStore writes user.pb in the temporary folder, encrypted through AeadSerializer.
        UserAccountProtoStore store = new UserAccountProtoStore(DataStoreFactory.INSTANCE.create(new AeadSerializer(aead), () -> file));
        // Dispatchers.Unconfined makes the repository's coroutines start on the calling thread.
        UserDataRepository data = new UserDataRepository(accounts, bare(pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager.class),
                bare(pl.fenteto.module.network.repository.IdempotenceRepository.class), bare(app.logarchive.TimeRepository.class),
                cac, api(SpoApiCli.class, a -> null), cid, Dispatchers.getUnconfined(), store,
                bare(app.domain.UserRepository.class), new LogManager(null), bare(app.location.EncryptedPrefsStore.class));
        // A real UserManager that shares accounts and data with the repository the view model
        // reads.
        app.instance.UserManager users = new app.instance.UserManager(context,
                new app.domain.UserRepository(api(app.user.UserRepository.class, a -> null), null), accounts, data,
                bare(app.client.ClientConfiguration.class), bare(app.config.loader.PropertiesReader.class),
                bare(app.feature.FeatureFlags.class), new LogManager(null), bare(app.location.EncryptedPrefsStore.class));
        // The view model reads carriers through data and users built above. Its logger is assigned
        // on the next line because the constructor does not take it.
        CarrierMainViewModel model = new CarrierMainViewModel(data, bare(app.feature.FeatureFlags.class), users);
        model.logRepository = new LogManager(null);

        model.getClientCarriers();
        // Polls up to 100 times, 20 ms apart, idling the main looper, until carriers holds a
        // value.
        for (int i = 0; i < 100 && model.getCarriers().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The loader asks for the three types one after another in this order.
        assertEquals(Arrays.asList("Card", "MobileAp", "EMVCard"), askedTypes);
        // Ids 1 and 2 come back with card number C-1 and fid F-2. Id 3, which is disabled, is
        // dropped, so its token T-3 never appears.
        assertEquals(Arrays.asList(
                new Carrier("", "Card", "Pixel", "C-1", 1, "2030-01-01", 1, null),
                new Carrier("", "MobileAp", "Pixel", "F-2", 2, "2030-01-01", 2, null)), model.getCarriers().getValue());
    }
}
