/*
 * Checks that the consents step of the personalisation screen lists the definitions from the faked
 * consentsV2 call, with the obligatory one before the optional one. The test opens the step
 * directly with showStep. It then polls the main looper until the list view exists and is visible,
 * and inspects the adapter's items and the laid-out rows.
 */
package pl.fenteto.innompa.module.core.ui.personalize_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.claim.model.Consent;
import app.list2.ListWithFooterAdapter;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.SpoApiCns;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/**
 * The consents step of the account personalisation, opened as the app joins it: the consent
 * definitions the server gives are listed, the obligatory one first, in rows on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PersonalizeConsentsListTest {
    @Test
    public void theServersConsentsAreListed() throws Exception {
        // The server sends optional consent 7 first and obligatory consent 3 second, so keeping
        // the server's order would fail the checks below.
        FakeServers.answer(SpoApiCns.class, "consentsV2", args -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"consentV2ResourceList\":[{\"consentId\":7,\"consentObligatory\":false},"
                        + "{\"consentId\":3,\"consentObligatory\":true}]}}", ConsentsV2Response.class)));
        PersonalizeAccountActivity activity = Robolectric.buildActivity(PersonalizeAccountActivity.class).setup().get();

        activity.showStep(4, null);
        RecyclerView list = null;
        // The list may be missing or hidden until the step's view is added and the data arrives,
        // so the loop retries up to 100 times, 10 ms apart.
        for (int i = 0; i < 100 && (list == null || list.getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            list = activity.findViewById(R.id.consents_rv);
        }

        assertEquals(View.VISIBLE, list.getVisibility());
        ListWithFooterAdapter<?> adapter = (ListWithFooterAdapter<?>) list.getAdapter();
        assertEquals(2, adapter.items.size());
        // At least one laid-out row shows that the adapter is attached and drawing, not only
        // filled.
        assertTrue(list.getChildCount() > 0);
        // Consent 3 comes first although the server sent it second.
        assertEquals(Integer.valueOf(3), ((Consent) adapter.items.get(0)).consentId);
        assertEquals(Integer.valueOf(7), ((Consent) adapter.items.get(1)).consentId);
    }
}
