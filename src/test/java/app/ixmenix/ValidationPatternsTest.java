/*
 * Checks the two label patterns of ValidationPatterns against sample strings. The non-empty
 * pattern is used for aliases; the optional one also accepts the empty string. Both are capped at
 * twenty characters.
 */
package app.ixmenix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidationPatternsTest {
    /**
     * Exactly 20 characters, the upper bound; appending one letter gives 21, which both patterns
     * reject.
     */
    private static final String TWENTY = "abcdefghijKLMNOPQRST";

    @Test
    public void aliasNeedsOneToTwentyLatinLettersDigitsOrSeparators() {
        // Polish diacritics, a space, digits, a hyphen, a dot and an underscore are all accepted.
        assertTrue(ValidationPatterns.nonEmptyLabelPattern.matches("Zażółć 1-2.3_4"));
        assertTrue(ValidationPatterns.nonEmptyLabelPattern.matches(TWENTY));
        assertFalse(ValidationPatterns.nonEmptyLabelPattern.matches(""));
        assertFalse(ValidationPatterns.nonEmptyLabelPattern.matches(TWENTY + "u"));
        assertFalse(ValidationPatterns.nonEmptyLabelPattern.matches("mail@host"));
        // Cyrillic letters fail, so the letter class is narrower than every Unicode letter.
        assertFalse(ValidationPatterns.nonEmptyLabelPattern.matches("Иван"));
        // The hyphen is one of the separators, not a range from space to dot.
        assertFalse(ValidationPatterns.nonEmptyLabelPattern.matches("Ala!"));
        // Parentheses are outside the allowed set as well.
        assertFalse(ValidationPatterns.nonEmptyLabelPattern.matches("(x)"));
    }

    @Test
    public void namesMayBeEmptyButKeepTheSameLimit() {
        assertTrue(ValidationPatterns.optionalLabelPattern.matches(""));
        assertTrue(ValidationPatterns.optionalLabelPattern.matches(TWENTY));
        assertFalse(ValidationPatterns.optionalLabelPattern.matches(TWENTY + "u"));
        // A slash is rejected by the optional pattern too.
        assertFalse(ValidationPatterns.optionalLabelPattern.matches("Anna/Maria"));
    }
}
