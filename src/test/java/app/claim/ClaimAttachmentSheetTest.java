/*
 * Opens the claim form through ClaimForms with any draft dialog answered by deleting, then taps
 * its add-attachment control and expects a resumed AttachmentFragment in the form's child fragment
 * manager. It then taps that sheet's add button and expects a resumed fragment tagged
 * PhotoDialogFragment in the same manager. Every tap is followed by idling the main looper, so
 * that transactions committed by the click handlers run before the lookups.
 */
package app.claim;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import attachment.AttachmentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import testsupport.TestApp;

/** The claim form's "add attachment" opens the attachment sheet, whose add button offers the photo sources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class ClaimAttachmentSheetTest {

    @Test
    public void addAttachmentOpensTheAttachmentSheet() throws Exception {
        // With no draft stored, no draft dialog appears and the false answer is never used.
        ClaimFragment form = new ClaimForms().opened(false);

        form.requireView().findViewById(R.id.claim_add_attachment).performClick();
        // Without this idle, the commit from the click may not have run, and findFragmentByTag
        // would return null.
        ShadowLooper.idleMainLooper();
        Fragment sheet = form.getChildFragmentManager().findFragmentByTag("AttachmentFragment");
        // instanceof is false for null, so this one check fails both when the sheet is absent and
        // when it has the wrong type.
        assertTrue("the attachment sheet is shown", sheet instanceof AttachmentFragment && sheet.isResumed());

        // The header and the add button show words, the add button below the header.
        TextView header = sheet.requireView().findViewById(R.id.attachment_tv_header);
        TextView add = sheet.requireView().findViewById(R.id.attachment_add);
        // Non-zero sizes hold only after layout, which runs at the screen size set by the Config
        // qualifiers.
        assertTrue(header.getText().length() > 0 && header.getWidth() > 0 && header.getHeight() > 0);
        assertTrue(add.getText().length() > 0 && add.getWidth() > 0 && add.getTop() >= header.getBottom());
        add.performClick();
        ShadowLooper.idleMainLooper();
        // The photo sources dialog is looked up in the form's child manager, not in the sheet's
        // manager.
        Fragment sources = form.getChildFragmentManager().findFragmentByTag("PhotoDialogFragment");
        assertTrue("its add button offers the photo sources", sources != null && sources.isResumed());
    }
}
