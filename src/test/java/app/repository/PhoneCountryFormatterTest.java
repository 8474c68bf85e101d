/*
 * Checks the labels PhoneCountryFormatter builds, each a flag emoji followed by the calling code,
 * and its refusal of a calling code it has no country for. The formatter is built over
 * Robolectric's application context, wrapped in StringResources and ContextHolder.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;


import app.resources.ContextHolder;
import app.resources.StringResources;
import app.user.User;

import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneCountryFormatterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PhoneCountryFormatter formatter =
            new PhoneCountryFormatter(new StringResources(context), new ContextHolder(context));

    @Test
    public void callingCodeGetsTheFlagOfItsCountry() {
        // Each expected label is the flag, one space, then the calling code exactly as passed in.
        assertEquals("\uD83C\uDDF5\uD83C\uDDF1 +48", formatter.getCountryFlagLabel("+48"));
        assertEquals("\uD83C\uDDE8\uD83C\uDDFF +420", formatter.getCountryFlagLabel("+420"));
    }

    @Test
    public void unknownCallingCodeIsRefused() {
        // An unmatched calling code ends in NoSuchElementException rather than in a label without
        // a flag.
        assertThrows(NoSuchElementException.class, () -> formatter.getCountryFlagLabel("+999"));
    }

    @Test
    public void regionCodeIsMappedLetterByLetterWhateverItsCase() {
        // Upper-case and lower-case forms of the same region code must give identical output.
        assertEquals(PhoneCountryFormatter.toFlagEmoji("PL"), PhoneCountryFormatter.toFlagEmoji("pl"));
    }

    @Test
    public void aUsersCallingCodeIsShownWithTheFlagOfItsCountry() {
        // The form keeps the calling code the user picked ("+420"), and shows it again with its flag.
        User user = new User(0);
        user.countryCode = "+420";
        assertEquals("\uD83C\uDDE8\uD83C\uDDFF +420", formatter.formatUserPhone(user));
    }
}
