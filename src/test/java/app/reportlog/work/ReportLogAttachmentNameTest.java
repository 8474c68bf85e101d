package app.reportlog.work;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.claim.model.ReportLogModel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity;

/** Application details (issue 24 item 10): the attachment row shows the attachment's file name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp")
public class ReportLogAttachmentNameTest {
    @Test
    public void theAttachmentRowShowsItsFileName() {
        ReportLogModel claim = new ReportLogModel(15, "Delayed bus", 2, Collections.singletonList("ticket.jpg"), "01.12.2026",
                "The bus was late", "", "", false, "Sent", 0, "C-1", "Complaint", "E-mail", "", "Jan Kowalski",
                "jan@example.com", "", "SEND", "Sent", 500);
        ReportLogActivity screen = Robolectric.buildActivity(ReportLogActivity.class,
                new ReportLogActivityArgs(claim).createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView list = screen.findViewById(R.id.sent_claim_attachments_rv);
        assertEquals(1, list.getChildCount());
        TextView name = list.getChildAt(0).findViewById(R.id.description);
        assertEquals("ticket.jpg", name.getText().toString());
    }
}
