/*
 * Builds a SplashViewModel by hand from in-memory Room databases, field-injected repositories and
 * proxy APIs, runs its login check and reads the resulting UI state. One UserRepository over one
 * database goes to both the user manager and the model, so state written by one run is seen by the
 * next run on the same model. The proxies answer only appConfParams and
 * getOrdersActionOnMAVersion; any other method on them returns null. Each run sets the state to
 * Loading before the check and polls until it changes.
 */
package pl.fenteto.innompa.module.core.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import static testsupport.TestObjects.signIn;

import android.content.Context;
import androidx.lifecycle.MutableLiveData;
import app.discount.DiscountFlagsSyncTest;
import app.repository.ApiClientConfig;
import java.util.Arrays;
import java.util.List;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn.OrdersActionOnMAVersionResponse;
import androidx.room.Room;
import app.domain.UserRepository;
import app.instance.UserManager;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.model2.UiState;
import app.user.UserDaoImpl;
import com.google.gson.Gson;
import java.lang.reflect.Proxy;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.module.db_network.NetworkRoom;
import pl.fenteto.module.network.repository.*;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.SpoApiMmm;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn.AppConfParamsResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response.Embedded.DiscountV4Response;
import pl.fenteto.spo.mob.mod_trip_planner.domain.db.CynoFen;
import profile.model.StartupStep;
import retrofit2.Response;

/**
 * The startup step SplashViewModel gives with no signed-in user: the first start opens the
 * onboarding once, later starts the main screen; an ordered forced update stops at the update step;
 * a failed configuration request is an error state. Only the configuration and app-version endpoints
 * are faked; users, preferences and attributes are the app's own.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartupStepTest {
    /**
     * The application context, shared by the databases and the preferences store.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A successful configuration answer with an empty parameter list, reused by every test that
     * should get past the configuration request.
     */
    private static final Response<AppConfParamsResponse> CONFIGURATION = Response.success(new Gson().fromJson(
            "{\"_embedded\":{\"mAppConfParamResourceGetList\":[]}}", AppConfParamsResponse.class));

    /** The account's discounts as the discount server gives them; none unless a test says so. */
    private List<DiscountV4Response> served;
    /** The account repository of the last model built: its discount flags are what the menu and My account show. */
    private UserAccountRepository accounts;

    /**
     * Builds a model with null orders JSON. Gson then returns null, so the version endpoint
     * succeeds with a null body.
     */
    private SplashViewModel model(Response<?> configuration) throws Exception {
        return model(configuration, null);
    }

    private SplashViewModel model(Response<?> configuration, String ordersJson) throws Exception {
        // Each model gets a fresh in-memory database, so its user table starts empty. Main-thread
        // queries are allowed so that queries can run on whichever thread calls them.
        CynoFen db = Room.inMemoryDatabaseBuilder(context, CynoFen.class).allowMainThreadQueries().build();
        // the user table (Room does not create it from this database's entities)
        db.getOpenHelper().getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, "
                + "`authorized` INTEGER NOT NULL, `first_launch` INTEGER NOT NULL, `first_cico_launch` INTEGER NOT NULL, "
                + "`first_personalize_account_launch` INTEGER NOT NULL, `personalized_account` INTEGER NOT NULL, "
                + "`anonymous_account` INTEGER NOT NULL, `photo` TEXT NOT NULL, `app_instance_mode` INTEGER NOT NULL, "
                + "`first_request_location_permission` INTEGER NOT NULL, `default_payment_method_cico` TEXT, "
                + "`pin` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `nationality` TEXT NOT NULL, "
                + "`pesel` TEXT NOT NULL, `relief` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, "
                + "`bankAccountNumber` TEXT NOT NULL, `isIdentityConfirmed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The same repository instance is handed to the user manager and to the view model, so
        // both read and write one user row.
        UserRepository users = new UserRepository(new UserDaoImpl(db), null);
        // Kept in a field so tests can assert the discount flags the model wrote. It gets the
        // application context by field name.
        accounts = DiscountFlagsSyncTest.account();
        set(accounts, "context", context);
        UserManager userManager = bare(UserManager.class);
        set(userManager, "sessionStorage", users);
        set(userManager, "userAccountRepository", accounts);
        NetworkRoom net = Room.inMemoryDatabaseBuilder(context, NetworkRoom.class).allowMainThreadQueries().build();
        // The configuration proxy returns this model's configuration response for appConfParams
        // and null for everything else.
        MMMRepository mmm = bare(MMMRepository.class);
        set(mmm, "spoApiMmmSecret", Proxy.newProxyInstance(SpoApiMmm.class.getClassLoader(), new Class<?>[]{SpoApiMmm.class},
                (p, m, a) -> m.getName().equals("appConfParams") ? configuration : null));
        set(mmm, "additionalAttriDao", net.additionalAttriDao());
        set(mmm, "lobAttriDao", net.transDataDao());
        set(mmm, "logRepository", new LogManager(null));
        set(mmm, "ioDispatcher", Dispatchers.getUnconfined());
        set(mmm, "firebaseInstallationId", new MutableLiveData<>("fid"));
        // One preferences store is shared by the user data repository and the view model.
        EncryptedPrefsStore store = new EncryptedPrefsStore(context);
        UserDataRepository userData = bare(UserDataRepository.class);
        set(userData, "storeManager", store);
        set(userData, "ioDispatcher", Dispatchers.getUnconfined());
        // For example, the forced-update JSON becomes one order with version 2.00.34, code
        // UpdForce and status Ordered; null JSON gives a null body.
        OrdersActionOnMAVersionResponse orders = new Gson().fromJson(ordersJson, OrdersActionOnMAVersionResponse.class);
        ApiClientConfig versions = bare(ApiClientConfig.class);
        set(versions, "spoApiMmmNotAuthorized", Proxy.newProxyInstance(SpoApiMmm.class.getClassLoader(), new Class<?>[]{SpoApiMmm.class},
                (p, m, a) -> m.getName().equals("getOrdersActionOnMAVersion") ? Response.success(orders) : null));
        set(versions, "userManager", userManager);
        set(versions, "dispatcher", Dispatchers.getUnconfined());
        set(versions, "logRepository", new LogManager(null));
        // The scope's job is cancelled at once, so anything the model launches into it is
        // cancelled before its body runs.
        CoroutineScope stopped = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
        CoroutineScopeKt.cancel(stopped, null);
        // Every dispatcher passed is Unconfined, so coroutines start on the calling thread instead
        // of a background pool.
        SplashViewModel model = new SplashViewModel(users, userManager, mmm,
                bare(app.location.BiometricController.class), bare(app.domain.AppSettingsRepository.class), accounts,
                store, userData, DiscountFlagsSyncTest.downloader(accounts, () -> served),
                bare(reminder.alarm.AlarmScheduler.class), Dispatchers.getUnconfined(), Dispatchers.getUnconfined(), stopped,
                versions, bare(app.ixmenix.AppAnalytics.class), bare(TSDRepository.class));
        // The log repository is a field of the model, assigned after construction.
        model.logRepository = new LogManager(null);
        return model;
    }

    /**
     * Setting Loading first means the poll waits for this run's result rather than reading the
     * previous run's. It polls up to 200 rounds of 25 ms, about 5 seconds, and returns whatever
     * state is current then, which may still be Loading.
     */
    private static Object run(SplashViewModel model) throws InterruptedException {
        model.getMutableUiStateFlow().setValue(UiState.Loading.instance);
        model.checkLoginStateFlow();
        for (int i = 0; i < 200 && model.getMutableUiStateFlow().getValue() == UiState.Loading.instance; i++) Thread.sleep(25);
        return model.getMutableUiStateFlow().getValue();
    }

    @Test
    public void firstStartOpensOnboardingOnceThenMain() throws Exception {
        // Both runs use one model and therefore one database, so the second run sees what the
        // first run recorded and goes to MAIN.
        SplashViewModel model = model(CONFIGURATION);
        Object first = run(model);
        assertTrue(String.valueOf(first), first instanceof UiState.Success);
        assertEquals(StartupStep.FIRST_START, ((UiState.Success<?>) first).data);
        assertEquals(StartupStep.MAIN, ((UiState.Success<?>) run(model)).data);
    }

    @Test
    public void orderedForcedUpdateOfAnAccountStopsAtTheUpdateStep() throws Exception {
        // Signs in client account 77 before the model is built.
        signIn(context, "{\"clientAccountId\":77}");
        SplashViewModel model = model(CONFIGURATION, "{\"_embedded\":{\"orderActionOnMAVersionGetList\":[{"
                + "\"maVersionNumber\":\"2.00.34\",\"orderCode\":\"UpdForce\",\"orderStatus\":\"Ordered\"}]}}");
        // An Ordered UpdForce order with a version number must end the start at UPDATE_VERSION.
        assertEquals(StartupStep.UPDATE_VERSION, ((UiState.Success<?>) run(model)).data);
    }

    @Test
    public void anOrderWithoutAVersionLetsTheStartGoOn() throws Exception {
        signIn(context, "{\"clientAccountId\":77}");
        // The same order without maVersionNumber; any Success passes, whatever step it carries.
        SplashViewModel model = model(CONFIGURATION, "{\"_embedded\":{\"orderActionOnMAVersionGetList\":[{"
                + "\"orderCode\":\"UpdForce\",\"orderStatus\":\"Ordered\"}]}}");
        assertTrue(run(model) instanceof UiState.Success);
    }

    @Test
    public void startOfAnOpenAccountSyncsItsDiscountFlags() throws Exception {
        signIn(context, "{\"clientAccountId\":77}");
        // Two discounts served for the account, with arguments as DiscountFlagsSyncTest defines
        // them; the assertions below expect both flags to be set by them.
        served = Arrays.asList(DiscountFlagsSyncTest.discount("Active", -1, true), DiscountFlagsSyncTest.discount("Active", 30, false));
        SplashViewModel model = model(CONFIGURATION, "{\"_embedded\":{\"orderActionOnMAVersionGetList\":[]}}");
        assertTrue(run(model) instanceof UiState.Success);
        // Reads the flags from the same account repository object that the model received.
        assertEquals(true, accounts.getHasExpiredDiscount().getValue());
        assertEquals(true, accounts.getNotConfirmedDiscountDocument().getValue());
    }

    @Test
    public void failedConfigurationRequestIsAnError() throws Exception {
        // An HTTP 500 with a JSON body must turn into Error, not stay Loading and not become
        // Success.
        SplashViewModel model = model(Response.error(500, ResponseBody.create(MediaType.get("application/json"), "{}")));
        assertTrue(run(model) instanceof UiState.Error);
    }
}
