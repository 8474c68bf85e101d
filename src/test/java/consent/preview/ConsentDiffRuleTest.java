/*
 * A plain JUnit test of ConsentDiff.DIFF_CALLBACK. Two consents are built alike except for their
 * status and text link, and the test checks which differences make areContentsTheSame or
 * areItemsTheSame return false.
 */
package consent.preview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.claim.model.Consent;
import org.junit.Test;

/** The consent list redraws a row when its status or text link changes, and keeps it when nothing changed. */
public class ConsentDiffRuleTest {
    private static Consent consent(String status, String url) {
        // Every argument except status and url is fixed, so only those two can differ between the
        // compared consents.
        return new Consent("Regulamin", "2027-01-01", "2026-01-01", status, "REG", 7, 3, null, 11,
                true, false, 5, true, url);
    }

    @Test
    public void statusOrTextLinkChangeMakesTheRowDifferent() {
        Consent accepted = consent("ACCEPTED", "https://x/a.pdf");
        assertTrue(ConsentDiff.DIFF_CALLBACK.areContentsTheSame(accepted, consent("ACCEPTED", "https://x/a.pdf")));
        assertTrue(ConsentDiff.DIFF_CALLBACK.areItemsTheSame(accepted, consent("ACCEPTED", "https://x/a.pdf")));
        assertFalse(ConsentDiff.DIFF_CALLBACK.areContentsTheSame(accepted, consent("REJECTED", "https://x/a.pdf")));
        assertFalse(ConsentDiff.DIFF_CALLBACK.areContentsTheSame(accepted, consent("ACCEPTED", "https://x/b.pdf")));
        // A changed status also makes areItemsTheSame false, so the list treats the row as a
        // different item, not just as changed content.
        assertFalse(ConsentDiff.DIFF_CALLBACK.areItemsTheSame(accepted, consent("REJECTED", "https://x/a.pdf")));
    }
}
