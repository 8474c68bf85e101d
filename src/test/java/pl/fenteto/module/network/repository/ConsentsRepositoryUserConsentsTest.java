package pl.fenteto.module.network.repository;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;

import app.claim.model.Consent;
import app.dates.DateUtils2;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The consents screen shows one entry per consent: the ACTIVE one, else the one valid the longest. */
@RunWith(RobolectricTestRunner.class)
public class ConsentsRepositoryUserConsentsTest {
    private static Consent consent(int id, String status, String end) {
        return new Consent("desc", end, "2024-01-01T00:00:00+0100", status, "REG", id, 1, null, id * 10,
                false, false, 5, false, null);
    }

    // offsets written +0100: the JVM SimpleDateFormat under Robolectric does not read "+01:00" with ZZZZZ as Android does
    @Test
    public void duplicatesCollapseToTheActiveOrLatestEndingEntrySortedById() throws Exception {
        ConsentsRepository repository = bare(ConsentsRepository.class);
        Field dates = ConsentsRepository.class.getDeclaredField("dateUtils");
        dates.setAccessible(true);
        dates.set(repository, bare(DateUtils2.class));
        Consent rejected7 = consent(7, "REJECTED", "2029-01-01T00:00:00+0100");
        Consent active7 = consent(7, "ACTIVE", "2026-01-01T00:00:00+0100");
        Consent early3 = consent(3, "INACTIVE", "2025-01-01T00:00:00+0100");
        Consent late3 = consent(3, "INACTIVE", "2028-06-01T00:00:00+0100");
        List<Consent> shown = repository.processUserConsents(Arrays.asList(rejected7, early3, active7, late3));
        assertEquals(Arrays.asList(late3, active7), shown);
    }
}
