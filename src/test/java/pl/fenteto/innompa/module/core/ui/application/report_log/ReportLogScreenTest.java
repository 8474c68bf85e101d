/*
 * Launches ReportLogActivity with the intent that ReportLogActivityArgs builds from one
 * ReportLogModel, then idles the main looper. It then reads the rendered title, status and content
 * TextViews and the single row of the attachments RecyclerView.
 */
package pl.fenteto.innompa.module.core.ui.application.report_log;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.claim.model.ReportLogModel;
import app.reportlog.work.ReportLogActivityArgs;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;

/** Application details, opened as the applications list opens them, show the application and its attachment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp")
public class ReportLogScreenTest {
    /**
     * Finds a view by id and returns its text as a String. The id must name a TextView that is
     * present, or the cast or the getText call throws.
     */
    private static String text(ReportLogActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithTheApplicationsTitleStatusContentAndAttachment() {
        // Only the title, the content, the status text and the one attachment name are asserted;
        // the other constructor values just fill the model.
        ReportLogModel claim = new ReportLogModel(15, "Delayed bus", 2, Collections.singletonList("ticket.jpg"), "01.12.2026",
                "The bus was late", "", "", false, "Sent", 0, "C-1", "Complaint", "E-mail", "", "Jan Kowalski",
                "jan@example.com", "", "SEND", "Sent", 500);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the asserts look them up.
        ReportLogActivity screen = Robolectric.buildActivity(ReportLogActivity.class,
                new ReportLogActivityArgs(claim).createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Runs work posted to the main looper during setup, such as filling the attachments
        // adapter, before the views are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Delayed bus", text(screen, R.id.report_log_title));
        assertEquals("Sent", text(screen, R.id.report_log_status));
        assertEquals("The bus was late", text(screen, R.id.sent_claim_content));
        RecyclerView attachments = screen.findViewById(R.id.sent_claim_attachments_rv);
        // One attachment in the model gives exactly one laid-out row at the phone size set in
        // @Config.
        assertEquals(1, attachments.getChildCount());
        // The attachment row shows the attachment's file name.
        assertEquals("ticket.jpg", ((TextView) attachments.getChildAt(0).findViewById(R.id.description)).getText().toString());
    }
}
