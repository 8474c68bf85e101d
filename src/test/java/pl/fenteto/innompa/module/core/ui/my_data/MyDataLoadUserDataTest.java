package pl.fenteto.innompa.module.core.ui.my_data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.signIn;

import android.content.Context;
import android.os.Looper;
import androidx.datastore.core.DataStoreFactory;
import app.dates.DateUtils2;
import app.di2.ImageUtilsKt;
import app.domain.UserRepository;
import app.events.MainViewModelHelper;
import app.instance.UserManager;
import app.ixmenix.BillingSynchronizator;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.userstore.AeadSerializer;
import app.userstore.UserAccountProtoStore;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.gson.Gson;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import kotlinx.coroutines.Dispatchers;
import menu.MenuNavigator;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.module.network.repository.*;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.SpoApiCid;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientContactsDataResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdResponse;
import retrofit2.Response;

/** The My data screen's load: the client record, its current name entry and its mobile and mail contacts become the shown data. */
@RunWith(RobolectricTestRunner.class)
public class MyDataLoadUserDataTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private static <T> T api(Class<T> type, String clients, String contacts) {
        Gson gson = new Gson();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) ->
                m.getName().equals("getClientsV2") ? Response.success(gson.fromJson(clients, ClientIdResponse.class))
                : m.getName().equals("getClientContactsData") ? Response.success(gson.fromJson(contacts, ClientContactsDataResponse.class))
                : null);
    }

    @Test
    public void currentNameEntryAndMobileAndMailContactsAreShown() throws Exception {
        signIn(context, "{\"clientAccountId\":77}");
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        Field f = UserAccountRepository.class.getDeclaredField("context");
        f.setAccessible(true);
        f.set(accounts, context);
        UserManager users = bare(UserManager.class);
        f = UserManager.class.getDeclaredField("userAccountRepository");
        f.setAccessible(true);
        f.set(users, accounts);
        AeadConfig.register();
        Aead aead = KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM")).getPrimitive(Aead.class);
        File file = new File(folder.getRoot(), "user_account.pb");
        UserAccountProtoStore store = new UserAccountProtoStore(DataStoreFactory.INSTANCE.create(new AeadSerializer(aead), () -> file));
        SpoApiCli cli = api(SpoApiCli.class, "{\"_embedded\":{\"sPOClientList\":[{\"clientId\":5,\"idNumber\":\"ID1\",\"clientData\":["
                + "{\"firstName\":\"Old\",\"surName\":\"Name\",\"citizenship\":\"POL\",\"dataValidTo\":\"2020-01-01\"},"
                + "{\"firstName\":\"Anna\",\"surName\":\"Nowak\"}]}]}}",
                "{\"_embedded\":{\"clientContactDataResourceList\":[{\"contactType\":\"Mail\",\"emailAddress\":\"a@b.pl\"},"
                + "{\"contactType\":\"Fixed\",\"phoneNumber\":\"+48 221112233\"},{\"contactType\":\"Mobile\",\"phoneNumber\":\"+48 600700800\"}]}}");
        UserDataRepository data = new UserDataRepository(accounts, bare(IdempotenceManager.class), bare(IdempotenceRepository.class),
                bare(TimeRepository.class), api(SpoApiCac.class, null, null), cli, api(SpoApiCid.class, null, null),
                Dispatchers.getUnconfined(), store, bare(UserRepository.class), new LogManager(null), bare(EncryptedPrefsStore.class));
        MyDataViewModel model = new MyDataViewModel(context, bare(UserRepository.class), data, users, accounts, bare(MainViewModelHelper.class),
                bare(DateUtils2.class), bare(BillingSynchronizator.class), bare(MenuNavigator.class), bare(ImageUtilsKt.class), bare(CiCoRepository.class));
        model.loadUserData(null);
        for (int i = 0; i < 100 && model.getClientDataLiveData().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(new MyDataViewModel.ClientData(5, "ID1", "Anna", "Nowak", "+48 600700800", "POL", "a@b.pl", null, null),
                model.getClientDataLiveData().getValue());
        assertEquals(MyDataViewModel.ClientDataResultCode.GET_CLIENT_CONTACTS_DATA_SUCCESS, model.getClientDataState().getValue().value.action);
        assertEquals(Integer.valueOf(5), model.getClientId());
    }
}
