/*
 * Runs MMMRepository.fetchConfiguration against a SpoApiMmm proxy whose appConfParams call returns
 * a fixed response with two additional attributes, then reads the encrypted store. Each
 * attribute's value must be stored under its own code, and nothing may be stored under the value
 * itself. The repository is created without its constructor, its fields are filled by reflection,
 * and an in-memory Room database provides the attribute DAOs.
 */
package pl.fenteto.module.network.repository;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.content.Context;

import androidx.room.Room;

import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.db_network.NetworkRoom;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.SpoApiMmm;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn.AppConfParamsResponse;

import retrofit2.Response;

/**
 * The app-configuration fetch copies the endpoint codes and the account waiting to be closed into
 * the encrypted store under their own code, where the close-account job and the API clients read
 * them back.
 */
@RunWith(RobolectricTestRunner.class)
public class MMMRepositoryConfigStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fetchedConfigurationStoresTheAccountToCloseAndHostsUnderTheirCodes() throws Exception {
        Response<AppConfParamsResponse> configuration = Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"mAppConfParamResourceGetList\":[{\"additionalAttris\":["
                        + "{\"code\":\"AccountToClosing\",\"value\":\"4711\"},"
                        + "{\"code\":\"TsmApiHost\",\"value\":\"https://tsm.example\"}]}]}}", AppConfParamsResponse.class));
        NetworkRoom net = Room.inMemoryDatabaseBuilder(context, NetworkRoom.class).allowMainThreadQueries().build();
        EncryptedPrefsStore store = new EncryptedPrefsStore(context);
        MMMRepository mmm = bare(MMMRepository.class);
        set(mmm, "spoApiMmmSecret", Proxy.newProxyInstance(SpoApiMmm.class.getClassLoader(), new Class<?>[]{SpoApiMmm.class},
                (p, m, a) -> {
                    // A call to any other API method surfaces as an exception that names the
                    // method.
                    if (!m.getName().equals("appConfParams")) throw new UnsupportedOperationException(m.getName());
                    return configuration;
                }));
        set(mmm, "encryptStoreManager", store);
        set(mmm, "additionalAttriDao", net.additionalAttriDao());
        set(mmm, "lobAttriDao", net.transDataDao());
        set(mmm, "transDataDao", net.lobAttrisDao());
        set(mmm, "logRepository", new LogManager(null));
        set(mmm, "ioDispatcher", Dispatchers.getUnconfined());

        // The unconfined dispatcher keeps the flow's IO work on this thread, and first() stops
        // after one emission, so the assertions below rely on the store already being written when
        // that emission arrives.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.first(mmm.fetchConfiguration(), c));

        assertEquals("4711", store.getString("AccountToClosing", ""));
        assertEquals("https://tsm.example", store.getString("TsmApiHost", ""));
        // Guards against code and value being swapped, which would make the value 4711 a key.
        assertEquals("", store.getString("4711", ""));
        net.close();
    }
}
