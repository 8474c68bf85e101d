package pl.fenteto.innompa.module.core.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.instance.UserManager;
import app.ixmenix.AppAnalytics;
import app.logarchive.LogManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.WalletRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.SpoApiCaf;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse.Embedded.SPOEPurseBalanceList;

import retrofit2.Response;

/**
 * The widget's update (what its APPWIDGET_UPDATE broadcast runs) on a plain Application: the provider's
 * injected fields are set by hand, the wallet API is the only fake. The repository gets the main
 * dispatcher: on the app's IO dispatcher its LiveData write throws off the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class MainWidgetUpdateTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> asked = new ArrayList<>();

    private String balanceShownAfterUpdate(String authState) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("AuthState", authState).commit();
        SpoApiCaf api = (SpoApiCaf) Proxy.newProxyInstance(SpoApiCaf.class.getClassLoader(), new Class<?>[]{SpoApiCaf.class},
                (proxy, method, args) -> {
                    asked.add((String) args[0]);
                    return Response.success(new EPurseBalancesResponse(new EPurseBalancesResponse.Embedded(
                            Collections.singletonList(new SPOEPurseBalanceList(1250L, "Money", null, 1L, 2000L))), null, null));
                });
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        Field contextField = UserAccountRepository.class.getDeclaredField("context");
        contextField.setAccessible(true);
        contextField.set(accounts, context);
        UserManager users = bare(UserManager.class);
        Field accountsField = UserManager.class.getDeclaredField("userAccountRepository");
        accountsField.setAccessible(true);
        accountsField.set(users, accounts);

        MainWidgetProvider provider = new MainWidgetProvider();
        provider.setUserManager(users);
        provider.setWalletRepository(new WalletRepository(accounts, bare(MMMRepository.class), users,
                new LogManager(new AppAnalytics(FirebaseCrashlytics.getInstance(), FirebaseAnalytics.getInstance())),
                api, Dispatchers.getMain()));

        CompletableFuture<RemoteViews> pushed = new CompletableFuture<>();
        AppWidgetManager manager = new AppWidgetManager(context, null) {
            @Override
            public void updateAppWidget(int appWidgetId, RemoteViews views) {
                assertEquals(7, appWidgetId);
                pushed.complete(views);
            }
        };
        provider.onUpdate(context, manager, new int[]{7});
        for (int i = 0; i < 500 && !pushed.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View widget = pushed.get(1, TimeUnit.SECONDS).apply(context, new FrameLayout(context));
        return ((TextView) widget.findViewById(R.id.widget_balance)).getText().toString();
    }

    @Test
    public void theBalanceOfTheSignedInAccountReachesTheWidget() throws Exception {
        String shown = balanceShownAfterUpdate("{\"mLastTokenResponse\":{\"access_token\":\"e30."
                + "eyJjbGllbnRBY2NvdW50SWQiOjQyfQ.sig\"}}");
        assertEquals(Collections.singletonList("42"), asked);
        assertTrue(shown, shown.startsWith("12,50") && shown.endsWith("PLN"));
    }

    @Test
    public void withoutAnAccountTheWidgetShowsZeroWithoutAskingTheApi() throws Exception {
        String shown = balanceShownAfterUpdate(null);
        assertTrue(asked.isEmpty());
        assertTrue(shown, shown.startsWith("0,00") && shown.endsWith("PLN"));
    }
}
