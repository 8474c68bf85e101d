package app.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import static testsupport.TestObjects.signIn;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import androidx.datastore.core.DataStoreFactory;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import app.client.ClientConfiguration;
import app.config.loader.PropertiesReader;
import app.dates.DateUtils2;
import app.discount2.DiscountRepository;
import app.domain.UserRepository;
import app.feature.FeatureFlags;
import app.instance.UserManager;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.user.User;
import app.user.UserDaoImpl;
import app.userstore.AeadSerializer;
import app.userstore.UserAccountProtoStore;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import menu.MenuNavigator;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.innompa.module.core.ui.my_account.UserIdQrViewModel;
import pl.fenteto.innompa.module.core.ui.my_account.UserIdQrViewModel.IdConfirmationState;
import pl.fenteto.module.network.repository.*;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.SpoApiCid;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn.EncryptedMaTokensRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn.EncryptedMaTokensResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.SpoApiTar;
import pl.fenteto.spo.mob.mod_trip_planner.domain.db.CynoFen;
import retrofit2.Response;
import truetime.TrueTimeClient;

/** The personal ID QR sheet: the code carrying the server's encrypted token, and the identity and discount state under it. */
@RunWith(RobolectricTestRunner.class)
public class UserIdQrCodeTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private final CynoFen db = Room.inMemoryDatabaseBuilder(app, CynoFen.class).allowMainThreadQueries().build();
    private final List<EncryptedMaTokensRequest> sent = new ArrayList<>();
    private String identity = "{}";
    private String discounts = "{}";

    @After
    public void close() {
        db.close();
    }

    @SuppressWarnings("unchecked")
    private <T> T api(Class<T> type) {
        Gson gson = new Gson();
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            switch (m.getName()) {
                case "encryptedMaTokens": sent.add((EncryptedMaTokensRequest) a[0]); return Response.success(new EncryptedMaTokensResponse("ENC-TOKEN"));
                case "findClientAccountById": return Response.success(gson.fromJson(identity, ClientAccountLightV1Response.class));
                case "getDiscountsV4": return Response.success(gson.fromJson(discounts, DiscountsV4Response.class));
                default: throw new UnsupportedOperationException(m.getName());
            }
        });
    }

    private UserIdQrViewModel model(int accessMode, boolean anonymous) throws Exception {
        signIn(app, "{\"clientAccountId\":77}");
        db.getOpenHelper().getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `authorized` INTEGER NOT NULL, "
                + "`first_launch` INTEGER NOT NULL, `first_cico_launch` INTEGER NOT NULL, `first_personalize_account_launch` INTEGER NOT NULL, "
                + "`personalized_account` INTEGER NOT NULL, `anonymous_account` INTEGER NOT NULL, `photo` TEXT NOT NULL, "
                + "`app_instance_mode` INTEGER NOT NULL, `first_request_location_permission` INTEGER NOT NULL, `default_payment_method_cico` TEXT, "
                + "`pin` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `nationality` TEXT NOT NULL, `pesel` TEXT NOT NULL, "
                + "`relief` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `bankAccountNumber` TEXT NOT NULL, "
                + "`isIdentityConfirmed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        UserDaoImpl users = new UserDaoImpl(db);
        users.insert(new User(0, true, false, false, false, !anonymous, anonymous, "", accessMode, false, null, "", "", "", "", "", "", "", "", "", false));
        MMMRepository mmm = bare(MMMRepository.class);
        set(mmm, "firebaseInstallationId", new MutableLiveData<>("FID-1"));
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(accounts, "context", app);
        set(accounts, "mmmRepository", mmm);
        LogManager logs = new LogManager(null);
        UserManager manager = new UserManager(app, new UserRepository(users, null), accounts, bare(UserDataRepository.class),
                bare(ClientConfiguration.class), bare(PropertiesReader.class), bare(FeatureFlags.class), logs, bare(EncryptedPrefsStore.class));
        AeadConfig.register();
        Aead aead = KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM")).getPrimitive(Aead.class);
        File file = new File(folder.newFolder(), "user_account.pb");
        UserAccountProtoStore store = new UserAccountProtoStore(DataStoreFactory.INSTANCE.create(new AeadSerializer(aead), () -> file));
        TimeRepository time = new TimeRepository(logs, TrueTimeClient.build(), ExecutorsKt.from(t -> { }));
        UserDataRepository data = new UserDataRepository(accounts, bare(IdempotenceManager.class), bare(IdempotenceRepository.class), time,
                api(SpoApiCac.class), api(SpoApiCli.class), api(SpoApiCid.class), Dispatchers.getUnconfined(), store, bare(UserRepository.class), logs,
                bare(EncryptedPrefsStore.class));
        DiscountRepository discountRepository = new DiscountRepository(bare(IdempotenceManager.class), bare(IdempotenceRepository.class), time,
                bare(DictionaryRepository.class), bare(DateUtils2.class), logs, api(SpoApiCac.class), api(SpoApiTar.class), Dispatchers.getUnconfined());
        UserIdQrViewModel model = new UserIdQrViewModel(app, data, time, manager, bare(MenuNavigator.class), discountRepository);
        model.logRepository = logs;
        return model;
    }

    private Bitmap qrFor(int accessMode) throws Exception {
        UserIdQrViewModel model = model(accessMode, false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new GenerateQrCodeCoroutine().run(model, c));
        shadowOf(Looper.getMainLooper()).idle();
        return model.qrCode.getValue();
    }

    private IdConfirmationState stateFor(boolean anonymous, String identityJson, String discountsJson) throws Exception {
        identity = identityJson;
        discounts = discountsJson;
        UserIdQrViewModel model = model(UserManager.AccessLevel.FULL_ACCESS.getCode(), anonymous);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new IdentityStatusCoroutine().run(model, c));
        for (int i = 0; i < 100 && model.idConfirmationState.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return model.idConfirmationState.getValue();
    }

    @Test
    public void fullAccessGetsACodeWithTheEncryptedTokenAndOtherLevelsNone() throws Exception {
        Bitmap image = qrFor(UserManager.AccessLevel.FULL_ACCESS.getCode());
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        JsonObject content = JsonParser.parseString(text).getAsJsonObject();
        assertEquals("ENC-TOKEN", content.get("NCryptedClientToken").getAsString());
        assertEquals("FID-1", content.get("FID").getAsString());
        assertEquals(1, sent.size());

        assertNull(qrFor(UserManager.AccessLevel.NO_ACCESS.getCode()));
        assertEquals("no request without the access", 1, sent.size());
    }

    @Test
    public void identityAndFirstDiscountGiveTheStateShownUnderTheCode() throws Exception {
        String confirmed = "{\"caLightClients\":[{\"isIdentityConfirmed\":true}]}";
        String confirmedDiscount = "{\"_embedded\":{\"sPODiscountV4List\":[{\"isConfirmed\":true,\"validTo\":\"2000-01-01\"}]}}";
        String pendingDiscount = "{\"_embedded\":{\"sPODiscountV4List\":[{\"isConfirmed\":false,\"validTo\":\"2999-01-01\"}]}}";
        assertEquals(IdConfirmationState.ID_CONFIRMED_VALID_DISCOUNT, stateFor(false, confirmed, confirmedDiscount));
        assertEquals(IdConfirmationState.ID_CONFIRMED_EMPTY_DISCOUNT, stateFor(false, confirmed, "{}"));
        assertEquals(IdConfirmationState.ID_CONFIRMED_INVALID_DISCOUNT, stateFor(false, confirmed, pendingDiscount));
        assertEquals(IdConfirmationState.ID_NOT_CONFIRMED_INVALID_DISCOUNT, stateFor(false, "{}", pendingDiscount));
        assertEquals(IdConfirmationState.ID_NOT_CONFIRMED_ANONYMOUS, stateFor(true, confirmed, confirmedDiscount));
    }
}
