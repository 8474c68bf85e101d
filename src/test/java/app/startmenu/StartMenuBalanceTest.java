/*
 * Drives the real MainActivity against a faked balance server and inspects the wallet row of the
 * start menu. The first read gives a negative amount, which must appear in red. A second
 * repository read after the fake answer changes must redraw the same TextView in white.
 */
package app.startmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.main.MainActivity;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.SpoApiCaf;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse.Embedded.SPOEPurseBalanceList;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestObjects;
import ui.binding2.MultiLayoutBinding;

/**
 * The start menu's wallet balance: the main screen hands on the balance it reads, and the menu draws
 * it once its view exists, red below zero, white for the "skup" carrier.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class StartMenuBalanceTest {

    /**
     * Each call replaces the fake getEPurseBalance answer. The answer holds a single balance
     * entry, and the amount is in grosze.
     */
    private static void balanceIs(long amount) {
        FakeServers.answer(SpoApiCaf.class, "getEPurseBalance", a -> Response.success(new EPurseBalancesResponse(
                new EPurseBalancesResponse.Embedded(Collections.singletonList(new SPOEPurseBalanceList(amount, "Money", null, 1L, 2000L))),
                null, null)));
    }

    @Test
    public void aBalanceGivenBeforeTheViewIsDrawnWithItAndNegativeOnesAreRed() throws Exception {
        // Account 77 is stored here, and the direct repository read further down asks for the same
        // id.
        TestObjects.signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":77}");
        balanceIs(-250);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartMenuFragment menu = null;
        // Polls up to 100 times, about two seconds, idling the main looper each round. It stops
        // only when the menu fragment is attached and its binding exists; otherwise the casts
        // below would fail.
        for (int i = 0; i < 100 && (menu == null || menu.binding == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            menu = (StartMenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fr_menu);
        }
        MultiLayoutBinding wallet = (MultiLayoutBinding) menu.binding.menuBinding;
        TextView balance = (TextView) wallet.titleView;
        // -250 grosze is shown as "-2,50": divided by 100, with two decimals and a comma
        // separator.
        assertEquals("-2,50", balance.getText().toString());
        assertEquals(Color.RED, balance.getCurrentTextColor());
        assertEquals(View.VISIBLE, ((View) wallet.primaryView).getVisibility());

        // The balance read again (the cache bypassed), as after a top-up.
        balanceIs(1200);
        // runBlocking waits for the first value of the balance flow for account 77. That read is
        // what delivers the new 1200 to the menu.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.first(
                main.getViewModel().getWalletRepository().getWalletBalanceAmount(77, null, 0), c));
        // Idling lets the main-thread observers apply the new value before the text and colour are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12,00", balance.getText().toString());
        assertEquals(Color.WHITE, balance.getCurrentTextColor());
    }
}
