/*
 * Runs the version check that ends the login sync against a single app-version order built from
 * JSON, and reads the action the view model then publishes. `afterLogin` opens an in-memory Room
 * database and creates the `user` table by hand. It wires a `UserManager` and an `ApiClientConfig`
 * through fields set by name. Then it runs `CheckUpdateNeedCoroutine` to completion on the test
 * thread and drains the main looper before reading `syncStatus`. Each test differs only in the
 * version and order code it passes, and compares the resulting `SyncStatus`.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.content.Context;
import android.os.Looper;
import androidx.room.Room;
import app.instance.UserManager;
import app.logarchive.LogManager;
import app.repository.ApiClientConfig;
import app.user.UserDaoImpl;
import com.google.gson.Gson;
import java.lang.reflect.Proxy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.innompa.module.core.ui.login.LoginViewModel;
import pl.fenteto.innompa.module.core.ui.login.LoginViewModel.SyncStatus;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.SpoApiMmm;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn.OrdersActionOnMAVersionResponse;
import pl.fenteto.spo.mob.mod_trip_planner.domain.db.CynoFen;
import retrofit2.Response;

/**
 * The last step of the login sync (CARRIER_ID_IS_ACTIVE runs CheckUpdateNeedCoroutine): an ordered
 * forced update to a version above the app's sends the user to the update screen, anything else
 * completes the login. Only the app-version orders endpoint is faked.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginVersionGateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * `version` becomes the order's `maVersionNumber` and is left out of the JSON when null.
     * `order` becomes `orderCode`. The order's status is "Ordered" in every call.
     */
    private SyncStatus afterLogin(String version, String order) throws Exception {
        // The coroutine and its queries run on the test thread, which Robolectric treats as the
        // main thread. Room's main-thread check would reject them without
        // `allowMainThreadQueries`.
        CynoFen db = Room.inMemoryDatabaseBuilder(context, CynoFen.class).allowMainThreadQueries().build();
        // Creates the `user` table straight on the open database before `UserDaoImpl` reads
        // through it. IF NOT EXISTS makes the statement do nothing if the table is already there.
        db.getOpenHelper().getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, "
                + "`authorized` INTEGER NOT NULL, `first_launch` INTEGER NOT NULL, `first_cico_launch` INTEGER NOT NULL, "
                + "`first_personalize_account_launch` INTEGER NOT NULL, `personalized_account` INTEGER NOT NULL, "
                + "`anonymous_account` INTEGER NOT NULL, `photo` TEXT NOT NULL, `app_instance_mode` INTEGER NOT NULL, "
                + "`first_request_location_permission` INTEGER NOT NULL, `default_payment_method_cico` TEXT, "
                + "`pin` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `nationality` TEXT NOT NULL, "
                + "`pesel` TEXT NOT NULL, `relief` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, "
                + "`bankAccountNumber` TEXT NOT NULL, `isIdentityConfirmed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only `sessionStorage` is set on this `UserManager`: a `UserRepository` over the
        // in-memory database.
        UserManager users = bare(UserManager.class);
        set(users, "sessionStorage", new app.domain.UserRepository(new UserDaoImpl(db), null));
        // For ("2.00.34", "UpdForce") this parses
        // `{"_embedded":{"orderActionOnMAVersionGetList":[{"maVersionNumber":"2.00.34","orderCode":"UpdForce","orderStatus":"Ordered"}]}}`.
        // With a null version the key is absent, so Gson leaves that field null.
        OrdersActionOnMAVersionResponse orders = new Gson().fromJson("{\"_embedded\":{\"orderActionOnMAVersionGetList\":[{"
                + (version == null ? "" : "\"maVersionNumber\":\"" + version + "\",") + "\"orderCode\":\"" + order + "\",\"orderStatus\":\"Ordered\"}]}}",
                OrdersActionOnMAVersionResponse.class);
        // A dynamic proxy for `SpoApiMmm` answers `getOrdersActionOnMAVersion` with a successful
        // `Response` wrapping `orders`, whatever the arguments. Every other method returns null.
        Object api = Proxy.newProxyInstance(SpoApiMmm.class.getClassLoader(), new Class<?>[]{SpoApiMmm.class},
                (p, m, a) -> m.getName().equals("getOrdersActionOnMAVersion") ? Response.success(orders) : null);
        // The orders request goes through the `spoApiMmmNotAuthorized` field. The unconfined
        // dispatcher keeps the work on the calling thread, so `runBlocking` returns only after the
        // request and its handling are done.
        ApiClientConfig config = bare(ApiClientConfig.class);
        set(config, "spoApiMmmNotAuthorized", api);
        set(config, "userManager", users);
        set(config, "dispatcher", Dispatchers.getUnconfined());
        set(config, "logRepository", new LogManager(null));
        // Apart from `users`, the unconfined dispatcher and `config`, every collaborator is a bare
        // instance. The check under test only reaches the ones set above.
        LoginViewModel model = new LoginViewModel(bare(app.client.ClientConfiguration.class), users,
                bare(pl.fenteto.module.network.repository.MMMRepository.class), bare(app.solbenex.TicketHandlerRepository.class),
                bare(app.instance.AppInstanceManager.class), bare(pl.fenteto.module.network.repository.UserAccountRepository.class),
                bare(app.domain.UserRepository.class), bare(app.domain.AppSettingsRepository.class),
                bare(pl.fenteto.module.network.repository.UserDataRepository.class), bare(app.discount.DiscountDownloader.class),
                Dispatchers.getUnconfined(), bare(app.ixmenix.AppAnalytics.class), config);
        model.logRepository = new LogManager(null);
        // `run(c)` is the suspending entry point, given `runBlocking`'s continuation. The test
        // thread blocks until it finishes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new CheckUpdateNeedCoroutine(model).run(c));
        // Runs the tasks posted to the main looper, so a status posted to `syncStatus` is
        // delivered before it is read. If nothing was posted, `getValue()` is null and the next
        // line throws.
        shadowOf(Looper.getMainLooper()).idle();
        return model.syncStatus.getValue().value.action;
    }

    @Test
    public void orderedForcedUpdateToANewerVersionOpensTheUpdateScreen() throws Exception {
        // An "UpdForce" order for 2.00.34 counts as newer than the app, so the login stops at the
        // update screen.
        assertEquals(SyncStatus.UPDATE_VERSION, afterLogin("2.00.34", "UpdForce"));
    }

    @Test
    public void currentVersionOrAnOptionalUpdateCompletesTheLogin() throws Exception {
        // The same forced order at 2.00.33 is not above the app's version. An "UpdOptional" order
        // does not gate even at the higher 2.00.40.
        assertEquals(SyncStatus.SUCCESS, afterLogin("2.00.33", "UpdForce"));
        assertEquals(SyncStatus.SUCCESS, afterLogin("2.00.40", "UpdOptional"));
    }

    @Test
    public void anOrderWithoutAVersionCompletesTheLogin() throws Exception {
        // With no `maVersionNumber` in the order, even a forced code lets the login finish.
        assertEquals(SyncStatus.SUCCESS, afterLogin(null, "UpdForce"));
    }
}
