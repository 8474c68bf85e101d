/*
 * Signs in account 77 and fakes three kinds of answers: the discounts endpoint with two active
 * discounts made by DiscountFlagsSyncTest.discount, and both dictionary endpoints with empty
 * answers. It marks the consents as checked and starts MainActivity. It then waits until the
 * account repository's unconfirmed-document flag is set and expects both discount flags to be
 * true.
 */
package pl.fenteto.innompa.module.core.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.signIn;

import android.os.Looper;

import app.discount.DiscountFlagsSyncTest;

import consents.HasConsentKt;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/** As the main screen starts it checks the account's discounts: the expired-discount and unconfirmed-document flags are set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MainDiscountCheckTest {

    /**
     * hasConsent is global state; resetting it keeps later tests from starting with the consents
     * seen as checked.
     */
    @After
    public void resetConsent() {
        HasConsentKt.setHasConsent(false);
    }

    @Test
    public void theMainScreenSetsTheAccountsDiscountFlagsAsItStarts() throws Exception {
        signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":77}");
        // Two discounts with different arguments; the test expects this pair to set both the
        // expired-discount flag and the unconfirmed-document flag.
        FakeServers.answer(SpoApiCac.class, "getDiscountsV4", a -> Response.success(new DiscountsV4Response(new DiscountsV4Response.Embedded(
                Arrays.asList(DiscountFlagsSyncTest.discount("Active", -1, true), DiscountFlagsSyncTest.discount("Active", 30, false))), null, null)));
        // Both dictionary methods get an empty DictionaryResponse, so any dictionary call the
        // screen makes while starting gets a success answer.
        for (String method : new String[]{"getDictionaryValue", "getDictionaryValueV1"}) {
            FakeServers.answer(SpoApiRef.class, method, a -> Response.success(new DictionaryResponse(null, null, null)));
        }
        // The consents were checked before (the start screen's step).
        HasConsentKt.setHasConsent(true);
        // The flags are read from the repository the test application's component provides.
        UserAccountRepository accounts = ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent().userAccountRepositoryProvider.get();

        Robolectric.buildActivity(MainActivity.class).setup();
        // Polls up to 100 rounds of 20 ms, draining the main looper each time. It stops only on
        // the document flag, so the expired-discount assertion needs that flag set by then too.
        for (int i = 0; i < 100 && accounts.getNotConfirmedDiscountDocument().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(true, accounts.getHasExpiredDiscount().getValue());
        assertEquals(true, accounts.getNotConfirmedDiscountDocument().getValue());
    }
}
