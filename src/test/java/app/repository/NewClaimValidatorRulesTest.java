/*
 * Checks NewClaimValidator field by field through each id from HashCombiner._values(). A complete
 * claim must pass every id, a claim with no names, a malformed email and a 25-digit account number
 * fails a fixed set of ids, and the attachments check accepts encoded content only up to a total
 * size. The validator is built over real FeatureFlags backed by an encrypted config loader, and
 * the first test sets both email and account number as required before any check.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;

import androidx.lifecycle.MutableLiveData;

import app.claim.model.ClaimDocument;
import app.claim.model.ClaimRequest2;
import app.claim.model.Claimant2;
import app.config.loader.EncryptedConfigLoader;
import app.config.loader.PropertiesReader;
import app.convert.Converter;
import app.error.AppError;
import app.feature.FeatureFlags;
import form.HashCombiner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewClaimValidatorRulesTest {
    private final MutableLiveData<AppError> errors = new MutableLiveData<>();
    private final NewClaimValidator validator = new NewClaimValidator(new FeatureFlags(new PropertiesReader(
            new EncryptedConfigLoader(RuntimeEnvironment.getApplication(), new Converter(null), errors), errors)));

    /** Runs every field as the claim form's send button does and lists the ones that fail. */
    private List<Integer> failing(ClaimRequest2 form, boolean namesRequired) {
        List<Integer> failed = new ArrayList<>();
        // Ids are visited in the order _values() gives, so the failures list comes out in that
        // order and can be compared with a fixed list.
        for (int field : HashCombiner._values()) {
            if (!validator.validate(field, form, namesRequired)) failed.add(field);
        }
        return failed;
    }

    /**
     * Only the claimant and the content vary between calls; every other argument stays fixed.
     */
    private static ClaimRequest2 form(Claimant2 claimant, String content) {
        return new ClaimRequest2(content, 0, "", "EMAIL", claimant, null, null, "COMPLAINT",
                null, "2026-12-15", "TRANSFER", "title", null);
    }

    @Test
    public void completeFormPassesAndEachMissingOrMalformedFieldIsReported() {
        Claimant2 claimant = new Claimant2();
        claimant.name = "Anna";
        claimant.surname = "Nowak";
        claimant.email = "anna@example.com";
        claimant.accountNumber = "12345678901234567890123456";
        validator.setRequireEmail(true);
        validator.setRequireAccountNumber(true);
        assertEquals(Arrays.asList(), failing(form(claimant, "late bus"), true));

        Claimant2 bad = new Claimant2();
        // The email has no dot after its at sign and the account number has 25 digits, one fewer
        // than the complete claimant's 26.
        bad.email = "anna@example";
        bad.accountNumber = "1234567890123456789012345";
        // With names required and empty content, ids 3, 4, 5, 13 and 14 fail.
        assertEquals(Arrays.asList(3, 4, 5, 13, 14), failing(form(bad, ""), true));
        // Dropping the names requirement takes 3 and 4 out of the failures, leaving 5, 13 and 14.
        assertEquals(Arrays.asList(5, 13, 14), failing(form(bad, ""), false));
    }

    @Test
    public void attachmentsTogetherMayHoldAtMost5000KilobytesOfEncodedContent() throws Exception {
        Object gid = bare(pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid.class);
        List<ClaimDocument> docs = new ArrayList<>();
        // Contents of 3,000,000 and 2,000,999 characters total 5,000,999 and pass id 15; raising
        // the second to 2,001,000 gives 5,001,000 and fails, so the limit lies between those two
        // totals.
        docs.add(new ClaimDocument("a.pdf", repeat(3_000_000), (pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid) gid, null, null));
        docs.add(new ClaimDocument("b.pdf", repeat(2_000_999), (pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid) gid, null, null));
        ClaimRequest2 form = new ClaimRequest2("x", 0, "", "EMAIL", new Claimant2(), null, docs, "C", null, null, "T", "t", null);
        assertEquals(true, validator.validate(15, form, false));
        docs.set(1, new ClaimDocument("b.pdf", repeat(2_001_000), (pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid) gid, null, null));
        assertEquals(false, validator.validate(15, form, false));
    }

    private static String repeat(int n) {
        return "A".repeat(n);
    }
}
