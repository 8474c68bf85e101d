/*
 * Walks from the payment cards screen to PePPayFormActivity and checks what the form requests and
 * posts. openCardForm signs in and makes the card service return no cards. It also makes the
 * payment service return a given link while recording each request. It then waits for the "add a
 * card" footer, taps it and builds the form from the intent that tap started. The first test
 * checks the single link request, and the second shadows WebView to catch what the form posts once
 * the link arrives.
 */
package pl.fenteto.spo.mob.quamedex.ui.pep_pay_form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import di.AppComponent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.PaymentLinksRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.PaymentLinksResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SpoApiEpc;
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsActivity;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;
import testsupport.TestObjects;

/**
 * The card form (job 25): opened from the payment cards' "add a card" row, it reads the sale's
 * merchant number and asks the payment service for the secure form's link of a card tokenization.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class PePCardFormOpensTest {
    /**
     * A short sleep and then a main-looper run let background results reach the main thread.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Signs in, lets the payment service answer {@code link} (noting each request in {@code asked}),
     * taps the payment cards' "add a card" row and opens the card form it starts.
     */
    private static PePPayFormActivity openCardForm(String link, List<PaymentLinksRequest> asked) throws Exception {
        TestObjects.signIn((AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent(), "{\"clientAccountId\":42}");
        // An empty card list leaves only the header and the footer to search.
        FakeServers.answer(SpoApiCac.class, "getEmvcardsforecommerceV2", args -> Response.success(
                new EmvcardsResponse(new EmvcardsResponse.SPOEMVCardForEcommerce(Collections.emptyList()), null, null)));
        // Each call adds its request to asked before answering with link, so a test can count and
        // inspect the requests.
        FakeServers.answer(SpoApiEpc.class, "paymentLinksV3", args -> {
            asked.add((PaymentLinksRequest) args[0]);
            return Response.success(new PaymentLinksResponse(link));
        });
        CardsActivity cards = Robolectric.buildActivity(CardsActivity.class).setup().get();
        View add = null;
        // Tries up to 250 passes of at least 20 ms each, and checks the list for null because it
        // may not exist yet. If the footer never shows, add stays null and the click below throws
        // NullPointerException.
        for (int i = 0; i < 250 && add == null; i++) {
            idle();
            RecyclerView list = cards.findViewById(R.id.cards_rv_items);
            for (int row = 0; list != null && row < list.getChildCount(); row++) {
                if (list.getChildAt(row).findViewById(R.id.cards_footer_tv_add_title) != null) {
                    add = list.getChildAt(row);
                }
            }
        }

        add.performClick();
        // The started intent is read back from the shadow and then used to build the form, so the
        // form starts with the intent the cards screen sent.
        Intent form = shadowOf(cards).getNextStartedActivity();
        assertEquals(PePPayFormActivity.class.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(PePPayFormActivity.class, form).setup().get();
    }

    @Test
    public void theAddCardRowOpensTheCardFormWhichAsksForItsLink() throws Exception {
        List<PaymentLinksRequest> asked = new ArrayList<>();
        PePPayFormActivity screen = openCardForm("http://127.0.0.1/pay?back_url=http://127.0.0.1/back", asked);
        // Waits until the form has asked for its link, for up to 250 idle passes.
        for (int i = 0; i < 250 && asked.isEmpty(); i++) {
            idle();
        }

        // Exactly one request is expected, with transaction type "T" and description "tokenize",
        // and the form must still be open.
        assertEquals(1, asked.size());
        assertEquals("T", asked.get(0).getTransactionType());
        assertEquals("tokenize", asked.get(0).getDescription());
        assertFalse(screen.isFinishing());
    }

    /** The form's web view as the screen posts to it: the last URL and body posted. */
    @Implements(WebView.class)
    public static class PostedWebView extends ShadowWebView {
        /**
         * Set by postUrl and null until the form posts.
         */
        String url;
        byte[] body;

        /**
         * Replaces the web view's postUrl so the test can read the URL and body afterwards.
         */
        @Implementation
        protected void postUrl(String url, byte[] body) {
            this.url = url;
            this.body = body;
        }
    }

    @Test
    @Config(shadows = PostedWebView.class)
    public void aLinkWithAPaddedHashOpensTheFormPostingTheWholeQuery() throws Exception {
        // The link's hash value ends in "=", and back_url is percent-encoded.
        PePPayFormActivity screen = openCardForm(
                "http://127.0.0.1/pay?back_url=http%3A%2F%2F127.0.0.1%2Fback&hash=abc=", new ArrayList<>());
        View web = screen.findViewById(R.id.pep_pay_form);
        // The web view turns visible once the form has posted; the test waits for up to 250 idle
        // passes.
        for (int i = 0; i < 250 && web.getVisibility() != View.VISIBLE; i++) {
            idle();
        }

        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.loading_view).getVisibility());
        PostedWebView posted = Shadow.extract(web);
        // The link is split at the question mark. The part before it becomes the URL, and the
        // whole query after it becomes the body, keeping the percent-encoding and the hash's
        // trailing "=".
        assertEquals("http://127.0.0.1/pay", posted.url);
        assertEquals("back_url=http%3A%2F%2F127.0.0.1%2Fback&hash=abc=", new String(posted.body, StandardCharsets.UTF_8));
    }
}
