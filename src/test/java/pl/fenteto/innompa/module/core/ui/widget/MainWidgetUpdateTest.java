/*
 * Delivers an APPWIDGET_UPDATE broadcast for widget 7 straight to MainWidgetProvider through a
 * context wrapper whose widget manager captures the pushed RemoteViews. It then applies them to a
 * FrameLayout so their texts can be read. The wallet endpoint is faked to record each account id
 * it is asked for and to return a balance of 1250. The tests check the shown balance with and
 * without a signed-in account, and that the five shortcuts have text.
 */
package pl.fenteto.innompa.module.core.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.SpoApiCaf;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse.Embedded.SPOEPurseBalanceList;

import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestObjects;

/**
 * The widget's update, as its APPWIDGET_UPDATE broadcast reaches the provider (which injects from the
 * app's component): the balance of the signed-in account, asked of the wallet server, reaches the widget.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class MainWidgetUpdateTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Account ids passed to the faked balance endpoint, in call order.
     */
    private final List<String> asked = new ArrayList<>();

    /** Broadcasts the update for widget 7 to the provider; the home screen's widget manager takes the views. */
    static View updated(Context context) throws Exception {
        // Completed by updateAppWidget, so the caller can wait for a push that arrives
        // asynchronously.
        CompletableFuture<RemoteViews> pushed = new CompletableFuture<>();
        AppWidgetManager home = new AppWidgetManager(context, null) {
            @Override
            public void updateAppWidget(int appWidgetId, RemoteViews views) {
                // A push for any id other than 7 fails the assertion inside the provider's call.
                assertEquals(7, appWidgetId);
                pushed.complete(views);
            }
        };
        // Hands out the capturing manager only for APPWIDGET_SERVICE; every other service comes
        // from the real context.
        Context device = new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                return Context.APPWIDGET_SERVICE.equals(name) ? home : super.getSystemService(name);
            }
        };
        new MainWidgetProvider().onReceive(device, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{7}));
        // Idles the main looper and sleeps 10 ms, for up to 500 rounds, until the views have been
        // pushed.
        for (int i = 0; i < 500 && !pushed.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Waits at most one more second and throws TimeoutException if nothing was pushed. apply
        // then inflates the views into real ones.
        return pushed.get(1, TimeUnit.SECONDS).apply(context, new FrameLayout(context));
    }

    private String balanceShownAfterUpdate() throws Exception {
        FakeServers.answer(SpoApiCaf.class, "getEPurseBalance", args -> {
            // The first argument is recorded as the account id.
            asked.add((String) args[0]);
            // A balance of 1250 is shown as 12,50: the assertion below expects the value divided
            // by 100, with a comma separator and PLN at the end.
            return Response.success(new EPurseBalancesResponse(new EPurseBalancesResponse.Embedded(
                    Collections.singletonList(new SPOEPurseBalanceList(1250L, "Money", null, 1L, 2000L))), null, null));
        });
        return ((TextView) updated(context).findViewById(R.id.widget_balance)).getText().toString();
    }

    @Test
    public void theBalanceOfTheSignedInAccountReachesTheWidget() throws Exception {
        TestObjects.signIn(context, "{\"clientAccountId\":42}");
        String shown = balanceShownAfterUpdate();
        // Exactly one request, and it is for account 42.
        assertEquals(Collections.singletonList("42"), asked);
        assertTrue(shown, shown.startsWith("12,50") && shown.endsWith("PLN"));
    }

    @Test
    public void withoutAnAccountTheWidgetShowsZeroWithoutAskingTheApi() throws Exception {
        String shown = balanceShownAfterUpdate();
        // Without a signed-in account, the endpoint is never called and the widget shows 0,00.
        assertTrue(asked.isEmpty());
        assertTrue(shown, shown.startsWith("0,00") && shown.endsWith("PLN"));
    }

    @Test
    public void theFiveShortcutsShowAWord() throws Exception {
        View widget = updated(context);
        // The ids of the five shortcut labels; each must show some text.
        for (int id : new int[]{R.id.add_subscription, R.id.widget_time_table, R.id.widget_ticket, R.id.widget_qr, R.id.widget_account}) {
            assertTrue(((TextView) widget.findViewById(id)).getText().length() > 0);
        }
    }
}
