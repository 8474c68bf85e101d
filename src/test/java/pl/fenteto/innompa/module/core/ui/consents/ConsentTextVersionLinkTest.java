/*
 * Signs in account 42 through the test application's component and fakes two server answers. The
 * consents list holds one consent whose version carries a Link_1 attribute, and the client's given
 * consents are an empty list. It then opens ConsentsActivity, waits for the list to fill, taps the
 * first row's text-version link and checks the VIEW intent that click records.
 */
package pl.fenteto.innompa.module.core.ui.consents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import di.AppComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientConsentsV2Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.SpoApiCns;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;
import testsupport.TestObjects;

/** Consents: a consent's text-version link opens the consent's full text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class ConsentTextVersionLinkTest {
    @Test
    public void theTextVersionLinkOpensTheConsentsText() throws Exception {
        // The sign-in must come first, since the screen loads consents for the signed-in account
        // as it starts.
        TestObjects.signIn((AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent(), "{\"clientAccountId\":42}");
        // One obligatory consent with texts in two languages; the expected target of the link is
        // the value of its Link_1 attribute, not either content text.
        FakeServers.answer(SpoApiCns.class, "consentsV2", args -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"consentV2ResourceList\":[{\"consentId\":7,\"consentType\":\"Regulat\",\"consentObligatory\":true,"
                        + "\"spoConsentProcesses\":[{\"consentProcessType\":\"OnBoard\"}],\"spoConsentVersion\":{\"versionNumber\":1,"
                        + "\"spoConsentContents\":[{\"consContentId\":70,\"consContentDesc\":\"Terms of use\",\"language\":\"en\"},"
                        + "{\"consContentId\":71,\"consContentDesc\":\"Regulamin\",\"language\":\"pl\"}],"
                        + "\"spoConsentAdditionalAttris\":[{\"code\":\"Link_1\",\"value\":\"http://127.0.0.1/terms\"}]}}]}}",
                ConsentsV2Response.class)));
        // An empty list of given consents, so the one consent appears as not yet given.
        FakeServers.answer(SpoApiCli.class, "clientconsentsV2", args -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"sPOClientConsentV2ResourceList\":[]}}", ClientConsentsV2Response.class)));
        ConsentsActivity screen = Robolectric.buildActivity(ConsentsActivity.class).setup().get();

        RecyclerView list = screen.findViewById(R.id.consents_rv);
        // Loads run off the main thread. This loop waits for them: up to 250 rounds of 20 ms,
        // about 5 s, each draining the main looper, until the list is visible and has a row. If
        // time runs out, getChildAt(0) returns null and the next line throws.
        for (int i = 0; i < 250 && (list.getVisibility() != View.VISIBLE || list.getChildCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The only consent is the first row.
        View link = list.getChildAt(0).findViewById(R.id.consents_tv_text_version);
        assertEquals(View.VISIBLE, link.getVisibility());

        link.performClick();

        // Robolectric records started activities instead of launching them; getNextStartedActivity
        // gives the next recorded intent, or null if the click started nothing.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the link opens nothing", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/terms", String.valueOf(opened.getData()));
    }
}
