package pl.fenteto.innompa.module.core.ui.application.report_log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.claim.model.ReportLogModel;
import app.reportlog.work.ReportLogActivityArgs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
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
    private static String text(ReportLogActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithTheApplicationsTitleStatusContentAndAttachment() {
        ReportLogModel claim = new ReportLogModel(15, "Delayed bus", 2, Collections.singletonList("ticket.jpg"), "01.12.2026",
                "The bus was late", "", "", false, "Sent", 0, "C-1", "Complaint", "E-mail", "", "Jan Kowalski",
                "jan@example.com", "", "SEND", "Sent", 500);
        ReportLogActivity screen = Robolectric.buildActivity(ReportLogActivity.class,
                new ReportLogActivityArgs(claim).createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Delayed bus", text(screen, R.id.report_log_title));
        assertEquals("Sent", text(screen, R.id.report_log_status));
        assertEquals("The bus was late", text(screen, R.id.sent_claim_content));
        RecyclerView attachments = screen.findViewById(R.id.sent_claim_attachments_rv);
        assertEquals(1, attachments.getChildCount());
        // The attachment row shows the attachment's file name (issue 24 item 10).
        assertEquals("ticket.jpg", ((TextView) attachments.getChildAt(0).findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void eachAttachmentRowIsTitledAndATappedFileNameOpensTheFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "attachments");
        dir.mkdirs();
        new FileOutputStream(new File(dir, "receipt.png")).close();
        // A file viewer is installed.
        ComponentName viewer = new ComponentName("viewer", "viewer.View");
        IntentFilter views = new IntentFilter(Intent.ACTION_VIEW);
        views.addCategory(Intent.CATEGORY_DEFAULT);
        views.addDataScheme("content");
        views.addDataType("*/*");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, views);
        ReportLogModel claim = new ReportLogModel(15, "Delayed bus", 2, Arrays.asList("ticket.jpg", "receipt.png"), "01.12.2026",
                "The bus was late", "", "", false, "Sent", 0, "C-1", "Complaint", "E-mail", "", "Jan Kowalski",
                "jan@example.com", "", "SEND", "Sent", 500);
        ReportLogActivity screen = Robolectric.buildActivity(ReportLogActivity.class,
                new ReportLogActivityArgs(claim).createIntent(app)).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView attachments = screen.findViewById(R.id.sent_claim_attachments_rv);
        assertEquals(2, attachments.getChildCount());
        for (int i = 0; i < 2; i++) {
            TextView title = attachments.getChildAt(i).findViewById(R.id.title);
            assertTrue(title.getText().length() > 0 && title.getWidth() > 0);
        }
        TextView name = attachments.getChildAt(1).findViewById(R.id.description);
        assertEquals("receipt.png", name.getText().toString());
        assertTrue(name.isShown() && name.getWidth() > 0 && name.getHeight() > 0);
        name.performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertTrue("the tapped file opens", opened != null && Intent.ACTION_VIEW.equals(opened.getAction()));
        assertTrue(opened.getData().toString().endsWith("receipt.png"));
    }
}
