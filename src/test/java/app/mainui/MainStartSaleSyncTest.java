/*
 * Opens `MainActivity` for two kinds of stored account and checks what the main screen's consents
 * check leaves behind. For a linked account, the test waits until the companies answer has been
 * stored as profile 9. It then checks the global consent flag, the consent and nearest-stops
 * states, and the stored short name. For an unlinked account whose consent requests fail, it
 * routes exceptions reaching the main thread's handler into a list. It waits for the failing
 * request, then checks the app did not crash, the screen stays open and the consent state is idle.
 * Both tests start with the global consent flag false, and `resetConsent` sets it false again
 * after each test.
 */
package app.mainui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.model2.UiState;
import app.sale.ProfileDao;
import app.user.User;

import com.google.gson.Gson;

import consents.HasConsentKt;

import di.AppComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;
import pl.fenteto.innompa.module.core.ui.main.MainViewModel;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.com.dmn.SpoApiCom;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.com.dmn.pojo.CompaniesResponse;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.SpoApiCns;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;
import testsupport.TestObjects;

/** The main screen's consents check starts the sale sync (prices, contracts, companies) in the application scope. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MainStartSaleSyncTest {

    /**
     * The consent flag is global, so it is cleared after every test and cannot leak a true value
     * into the next one.
     */
    @After
    public void resetConsent() {
        HasConsentKt.setHasConsent(false);
    }

    @Test
    public void aLinkedAccountWithoutConsentsRequestStillSyncsTheSaleData() throws Exception {
        HasConsentKt.setHasConsent(false);
        AppComponent component = ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        // A linked (anonymous, personalised) account, as the app stores its user.
        component.userDaoProvider.get().insert(new User(0, true, false, false, false, true, true, "", 1, false, null,
                "", "", "", "", "", "", "", "", "", false));
        // The companies answer holds one company, comId 9 named "Bus Co". Seeing it stored under
        // profile 9 shows the sale sync ran.
        FakeServers.answer(SpoApiCom.class, "getCompanies", a -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"companyResourceLightList\":[{\"comId\":9,\"businessId\":\"B9\",\"companyData\":[{\"shortName\":\"Bus Co\"}]}]}}",
                CompaniesResponse.class)));

        MainViewModel model = Robolectric.buildActivity(MainActivity.class).setup().get().getViewModel();
        ProfileDao companies = component.profileDaoProvider.get();
        // Polls up to 100 times at 20 ms until profile 9 exists, draining the main looper each
        // round.
        for (int i = 0; i < 100 && companies.getProfileById(9) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // For a linked account, opening the screen sets the consent flag true and ends the
        // consents check in `UiState.Success`.
        assertTrue(HasConsentKt.getHasConsent());
        assertTrue(model.getConsentState().getValue() instanceof UiState.Success);
        assertTrue(String.valueOf(model.getNearestStopsState().getValue()), model.getNearestStopsState().getValue() instanceof UiState.Success);
        assertEquals("Bus Co", companies.getProfileById(9).shortName);
    }

    @Test
    public void anUnlinkedAccountWhoseConsentsCheckEndsWithNothingStillOpensTheMainScreen() throws Exception {
        HasConsentKt.setHasConsent(false);
        AppComponent component = ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        // Signs in with a session carrying clientAccountId 5, so the consents requests are made
        // for a signed-in account.
        TestObjects.signIn(component, "{\"clientAccountId\":5}");
        // A signed-in personal account that is not linked: its consents are asked for.
        component.userDaoProvider.get().insert(new User(0, true, false, false, false, true, false, "", 1, false, null,
                "", "", "", "", "", "", "", "", "", false));
        // The client's consents answer with HTTP 404 and an empty JSON body.
        FakeServers.answer(SpoApiCli.class, "clientconsentsV2", a -> Response.error(404, ResponseBody.create("", MediaType.get("application/json"))));
        // A one-element array, so the answer lambda can record that it ran.
        boolean[] definitionsAsked = {false};
        // The consent-definitions request throws instead of answering, so the failure reaches the
        // check as an exception.
        FakeServers.answer(SpoApiCns.class, "consentsV2", a -> {
            definitionsAsked[0] = true;
            throw new IllegalStateException("The consents server can't be reached");
        });

        // As on a device, an exception that reaches the main thread's handler ends the app.
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        // Keeps the thread's existing handler so the `finally` block can put it back for later
        // tests, whether or not the steps in between throw.
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        MainActivity screen;
        try {
            screen = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits until the definitions request has been made. Then it sleeps 100 ms and drains
            // the main looper, so anything posted after the failure runs before the checks.
            TestObjects.await(() -> definitionsAsked[0]);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            main.setUncaughtExceptionHandler(before);
        }

        assertTrue(definitionsAsked[0]);
        // An empty list means no exception reached the main thread's handler.
        assertTrue("the app crashed: " + crashes, crashes.isEmpty());
        assertFalse(screen.isFinishing());
        assertFalse(HasConsentKt.getHasConsent());
        // The check ends idle rather than in success, and the consent flag stays false.
        assertTrue(screen.getViewModel().getConsentState().getValue() instanceof UiState.Idle);
    }
}
