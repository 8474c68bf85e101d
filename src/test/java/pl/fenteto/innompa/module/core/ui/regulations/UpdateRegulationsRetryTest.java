/*
 * Drives the update-regulations screen under Robolectric against faked consent endpoints and
 * counts the client-consents requests in a shared counter. Each test sets the server answers first
 * and then builds the activity. It then polls with short sleeps while idling the main looper,
 * because results reach the screen only after setup returns. The first two tests follow the accept
 * button as it switches between the retry and accept texts. The third lays out six regulation
 * rows, turns on the first, accepts, and checks each row's switch and required mark.
 */
package pl.fenteto.innompa.module.core.ui.regulations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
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
import testsupport.TestObjects;

/**
 * Update regulations: when the regulations can't be loaded, "Try again" asks the
 * server for them again and the screen stays open (it closed as if they had been accepted); once they
 * load, the description is back in place of the error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp")
public class UpdateRegulationsRetryTest {
    /**
     * Counts calls to the faked client-consents endpoint. JUnit creates a new instance for each
     * test method, so every test starts from zero.
     */
    private final AtomicInteger asked = new AtomicInteger();

    /**
     * Polls up to 250 rounds (about 5 seconds of sleeps) until exactly requests calls were made
     * and the button is shown with the retry text. It returns the button even when the wait runs
     * out, so the caller's assertions report the failure.
     */
    private Button waitForRetry(UpdateRegulationsActivity screen, int requests) throws InterruptedException {
        Button button = screen.findViewById(R.id.update_regulations_bt_accept);
        for (int i = 0; i < 250 && !(asked.get() == requests && button.isShown()
                && screen.getString(R.string.update_regulations_retry).contentEquals(button.getText())); i++) {
            Thread.sleep(20);
            // Running queued main-thread work lets the screen apply the failed or successful load
            // to the button.
            ShadowLooper.idleMainLooper();
        }
        return button;
    }

    @Before
    public void signIn() {
        // Before each test, stores a signed-in account with client account id 42.
        TestObjects.signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":42}");
    }

    @Test
    public void tryAgainFetchesTheRegulationsAgainAndKeepsTheScreen() throws Exception {
        // Every call is counted and then fails, so loading never succeeds and only the retry path
        // is exercised.
        FakeServers.answer(SpoApiCli.class, "clientconsentsV2", args -> {
            asked.incrementAndGet();
            throw new IllegalStateException("server unreachable");
        });
        UpdateRegulationsActivity screen = Robolectric.buildActivity(UpdateRegulationsActivity.class).setup().get();
        Button retry = waitForRetry(screen, 1);
        // Compares with the literal English text, so this depends on the default locale's strings.
        assertEquals("Try again", retry.getText().toString());

        // The same button now acts as retry, so this click must cause the second request.
        retry.performClick();
        // Waits until the second request has failed and the retry text is back.
        waitForRetry(screen, 2);

        assertEquals("the regulations are asked for again", 2, asked.get());
        // isFinishing would be true if the click had gone down the accept path and called finish.
        assertFalse("the screen stays open", screen.isFinishing());
        assertEquals("Try again", retry.getText().toString());
    }

    @Test
    public void aSuccessfulTryAgainPutsTheDescriptionBack() throws Exception {
        FakeServers.answer(SpoApiCli.class, "clientconsentsV2", args -> {
            // The first call fails, and every later call returns an empty list of the client's
            // consents, so only the initial load shows the error.
            if (asked.incrementAndGet() == 1) throw new IllegalStateException("server unreachable");
            return Response.success(new Gson().fromJson("{\"_embedded\":{\"sPOClientConsentV2ResourceList\":[]}}", ClientConsentsV2Response.class));
        });
        // Offers a single regulation consent with id 7, which gives the screen something to
        // describe once loading succeeds.
        FakeServers.answer(SpoApiCns.class, "consentsV2", args -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"consentV2ResourceList\":[{\"consentId\":7,\"consentType\":\"Regulat\"}]}}", ConsentsV2Response.class)));
        UpdateRegulationsActivity screen = Robolectric.buildActivity(UpdateRegulationsActivity.class).setup().get();
        TextView description = screen.findViewById(R.id.update_regulations_tv_description);
        // Retries once after the first failure; the second client-consents call succeeds.
        waitForRetry(screen, 1).performClick();
        Button accept = screen.findViewById(R.id.update_regulations_bt_accept);
        // Polls until the button text changes from retry to accept, which shows that the
        // successful load reached the screen.
        for (int i = 0; i < 250 && !screen.getString(R.string.update_regulations_accept).contentEquals(accept.getText()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(screen.getString(R.string.update_regulations_accept), accept.getText().toString());
        assertEquals(screen.getString(R.string.update_regulations_description), description.getText().toString());
    }

    /** Lets the list lay out its six rows. */
    private static void drawn(RecyclerView rows) throws InterruptedException {
        // Position 5 is the sixth row, and its view holder exists only once it has been laid out.
        // The loop gives up after 50 rounds.
        for (int i = 0; i < 50 && rows.findViewHolderForAdapterPosition(5) == null; i++) {
            Thread.sleep(20);
            // Idles while advancing the main looper clock by 20 ms, so delayed posts such as
            // layout passes also run.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void afterAcceptEachRowShowsItsOwnChoiceAndOnlyTheUncheckedAreMarked() throws Exception {
        // The client has not accepted any consents yet.
        FakeServers.answer(SpoApiCli.class, "clientconsentsV2", args -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"sPOClientConsentV2ResourceList\":[]}}", ClientConsentsV2Response.class)));
        StringBuilder regulations = new StringBuilder();
        // Builds six regulation consents with ids 1 to 6, putting a comma before each one except
        // the first; for example, id 2 appends ",{\"consentId\":2,...}".
        for (int id = 1; id <= 6; id++) {
            regulations.append(id == 1 ? "" : ",").append("{\"consentId\":").append(id).append(",\"consentType\":\"Regulat\"}");
        }
        FakeServers.answer(SpoApiCns.class, "consentsV2", args -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"consentV2ResourceList\":[" + regulations + "]}}", ConsentsV2Response.class)));
        UpdateRegulationsActivity screen = Robolectric.buildActivity(UpdateRegulationsActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.update_regulations_rv);
        drawn(rows);
        ((SwitchCompat) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.regulations_sw)).performClick();
        // Lets the rows rebind after the toggle before accepting.
        drawn(rows);
        screen.findViewById(R.id.update_regulations_bt_accept).performClick();
        // Waits again so that the rows rebind after the accept.
        drawn(rows);

        // Row 0 was switched on, so its switch is checked and its required mark is gone. Rows 1 to
        // 5 stay unchecked with the mark visible, which shows that each row keeps its own state.
        for (int position = 0; position < 6; position++) {
            View row = rows.findViewHolderForAdapterPosition(position).itemView;
            assertEquals("switch of row " + position, position == 0, ((SwitchCompat) row.findViewById(R.id.regulations_sw)).isChecked());
            assertEquals("mark of row " + position, position == 0 ? View.GONE : View.VISIBLE,
                    row.findViewById(R.id.regulations_tv_required_text_version).getVisibility());
        }
    }
}
