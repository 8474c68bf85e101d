/*
 * Stores a personalised wallet user, signs in and fixes the balance answer from FakeServers before
 * building an ApplicationActivity, so the form's loads find them. The form is reached through My
 * applications' new button and the categories sheet's close-account row. One test gives a balance
 * of -500, waits until the debt text shows and expects Send to be disabled. The other gives a
 * balance of 0 and makes the account lookup fail with 403, then waits until Send is enabled, taps
 * it and waits for VerifyPinActivity to start.
 */
package app.closeaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import application.ui.ApplicationBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.category.ApplicationCategoryFragment;
import app.user.User;
import di.AppComponent;
import java.util.Collections;
import okhttp3.ResponseBody;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.application.ApplicationActivity;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.SpoApiCaf;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse.Embedded.SPOEPurseBalanceList;
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;
import testsupport.TestObjects;

/**
 * Closing the account: Send stays off while the wallet holds a debt; with an empty wallet it turns on and
 * checks the carrier's status first; when the server refuses that check the status is unknown and the PIN
 * confirmation opens, as for an active carrier.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class CloseAccountRefusedStatusTest {

    /**
     * Returns the first fragment of the given type that the manager holds, or null if there is
     * none; type.cast avoids an unchecked cast.
     */
    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Draining the main looper after the click lets the transactions and posted work it started
     * run before the caller looks for their result.
     */
    private static void tap(Fragment fragment, int id) {
        fragment.requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The opening idle lets the activity's start-up transactions finish, so navigation_container
     * holds the list. The sheet is found in the list's parent manager, while the categories and
     * the form are found in the sheet's child manager. The method returns null if the row's click
     * added no form.
     */
    private CloseAccountApplicationFragment openForm(ApplicationActivity activity) {
        ShadowLooper.idleMainLooper();
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.navigation_container);
        tap(list, R.id.application_bt_new);
        ApplicationBottomSheet sheet = shown(list.getParentFragmentManager(), ApplicationBottomSheet.class);
        tap(shown(sheet.getChildFragmentManager(), ApplicationCategoryFragment.class), R.id.application_ll_close_account);
        return shown(sheet.getChildFragmentManager(), CloseAccountApplicationFragment.class);
    }

    /** A personalised e-wallet account (signed in as client 77) whose balance the server gives. */
    private static void walletAccountWithBalance(long amount) throws Exception {
        AppComponent component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        // The insert runs on its own thread and join waits for it, so the user is stored before
        // sign-in and before the form opens.
        Thread store = new Thread(() -> component.userDaoProvider.get().insert(new User(0, true, false, false, false, true, false, "",
                1, false, "EPurse", "", "Jan", "Nowak", "", "", "", "", "", "", false)));
        store.start();
        store.join();
        TestObjects.signIn(component, "{\"clientAccountId\":77}");
        // Every balance call answers with one entry carrying the given amount: -500 gives the debt
        // case and 0 the empty wallet.
        FakeServers.answer(SpoApiCaf.class, "getEPurseBalance", a -> Response.success(new EPurseBalancesResponse(
                new EPurseBalancesResponse.Embedded(Collections.singletonList(new SPOEPurseBalanceList(amount, "Money", null, 1L, 2000L))),
                null, null)));
    }

    @Test
    public void withADebtSendStaysOff() throws Exception {
        walletAccountWithBalance(-500);
        CloseAccountApplicationFragment form = openForm(Robolectric.buildActivity(ApplicationActivity.class).setup().get());
        View debt = form.requireView().findViewById(R.id.close_account_tv_action_debt);
        // The balance arrives after background work, so the loop polls up to 100 times at 20 ms
        // (about 2 s), idling each time, and stops once the debt is shown.
        for (int i = 0; i < 100 && !debt.isShown(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the debt is shown", debt.isShown());
        // Send is read only after the debt is visible, so the check cannot run before the balance
        // has been applied.
        assertFalse(form.requireView().findViewById(R.id.close_account_send).isEnabled());
    }

    @Test
    public void aRefusedStatusCheckStillAsksForThePin() throws Exception {
        walletAccountWithBalance(0);
        // Every account lookup answers HTTP 403, which is the refused status check the PIN flow
        // must survive.
        FakeServers.answer(SpoApiCac.class, "findClientAccountById",
                a -> Response.error(403, ResponseBody.create(null, "{}")));
        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        CloseAccountApplicationFragment form = openForm(activity);
        View send = form.requireView().findViewById(R.id.close_account_send);
        for (int i = 0; i < 100 && !send.isEnabled(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("with nothing left in the wallet Send turns on", send.isEnabled());

        tap(form, R.id.close_account_send);
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity returns the next queued start intent, or null; polling is
            // needed because the start follows asynchronous work after the tap.
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the PIN confirmation opens", started);
        assertEquals(VerifyPinActivity.class.getName(), started.getComponent().getClassName());
    }
}
