/*
 * Checks ValidationDiff.CALLBACK, the item and content rules used to diff rows that each pair a
 * start validation with an optional stop validation.
 */
package app.transaction.details;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.transactions2.Transaction.ValidationPair;
import app.transactions2.Transaction.ValidationPair.Validation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidationDiffTest {
    /**
     * Every field except the id and the stop name is fixed, so the assertions turn only on those
     * two.
     */
    private static Validation validation(Integer id, String stop) {
        return new Validation("15", "BUS", id, stop, "07:08", "dev", "fid");
    }

    /**
     * A null id leaves that side of the pair empty instead of creating a validation with a null
     * id.
     */
    private static ValidationPair pair(Integer startId, Integer stopId) {
        return new ValidationPair(startId == null ? null : validation(startId, "A"),
                stopId == null ? null : validation(stopId, "B"));
    }

    @Test
    public void rowsAreTheSameItemWhenEitherTheStartOrTheStopIdMatches() {
        assertTrue(ValidationDiff.CALLBACK.areItemsTheSame(pair(5, 9), pair(5, 10)));
        assertTrue(ValidationDiff.CALLBACK.areItemsTheSame(pair(5, 9), pair(6, 9)));
        // Both starts are absent and the stop ids differ (9 against 10), yet the rows still count
        // as the same item.
        assertTrue(ValidationDiff.CALLBACK.areItemsTheSame(pair(null, 9), pair(null, 10)));
        // The starts differ (5 against 6) and only one side has a stop, so nothing matches.
        assertFalse(ValidationDiff.CALLBACK.areItemsTheSame(pair(5, null), pair(6, 7)));
    }

    @Test
    public void anyChangedFieldRebindsTheRow() {
        assertTrue(ValidationDiff.CALLBACK.areContentsTheSame(pair(5, 9), pair(5, 9)));
        // Only the stop name changes, from "B" to "C", and that is enough to make the contents
        // differ.
        assertFalse(ValidationDiff.CALLBACK.areContentsTheSame(pair(5, 9),
                new ValidationPair(validation(5, "A"), validation(9, "C"))));
    }
}
