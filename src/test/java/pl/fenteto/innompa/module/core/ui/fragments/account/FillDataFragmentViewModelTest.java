/*
 * Drives FillDataFragmentViewModel, built on the Robolectric application with a real phone
 * formatter and input filter, through validatePesel and isValidName. validatePesel returns null
 * when it accepts a value and an error string from resources when it rejects one. It also sets
 * peselValid, and personalData.pesel holds the accepted value. The nationality set before each
 * call picks the rule: "POL" needs a PESEL, and any other nationality only limits the length of a
 * document number.
 */
package pl.fenteto.innompa.module.core.ui.fragments.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.repository.PhoneCountryFormatter;
import app.resources.ContextHolder;
import app.resources.StringResources;

import inputfilter.CharacterInputFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.innompa.m2go.R;

@RunWith(RobolectricTestRunner.class)
public class FillDataFragmentViewModelTest {
    /**
     * Must pass the PESEL check; the rejected value in the second test differs from it only in the
     * last digit, 9 to 8.
     */
    private static final String VALID_PESEL = "44051401359";

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test-class instance per test, so each test starts with a fresh model and
     * empty personal data.
     */
    private final FillDataFragmentViewModel viewModel = new FillDataFragmentViewModel(application,
            new PhoneCountryFormatter(new StringResources(application), new ContextHolder(application)),
            new CharacterInputFilter());

    @Test
    public void emptyPeselIsRequired() {
        viewModel.personalData.nationality = "POL";
        assertEquals(application.getString(R.string.required_field_text), viewModel.validatePesel(""));
        assertFalse(viewModel.peselValid);
    }

    @Test
    public void polishNationalityNeedsAPeselWithTheRightCheckDigit() {
        viewModel.personalData.nationality = "POL";
        assertNull(viewModel.validatePesel(VALID_PESEL));
        assertTrue(viewModel.peselValid);

        assertEquals(application.getString(R.string.personalize_invalid_pesel_text), viewModel.validatePesel("44051401358"));
        assertFalse(viewModel.peselValid);
        // the rejected value does not replace the one accepted before
        assertEquals(VALID_PESEL, viewModel.personalData.pesel);
    }

    @Test
    public void otherNationalitiesOnlyLimitTheDocumentNumberTo32Characters() {
        viewModel.personalData.nationality = "OTHER";
        // 26 letters plus 6 digits make exactly 32 characters, the largest length accepted;
        // appending "6" makes 33, which is rejected.
        String document32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ012345";
        assertNull(viewModel.validatePesel(document32));
        assertEquals(document32, viewModel.personalData.pesel);

        assertEquals(application.getString(R.string.personalize_invalid_documentId_text),
                viewModel.validatePesel(document32 + "6"));
        assertFalse(viewModel.peselValid);
    }

    @Test
    public void nameIsLettersOnlyStartingWithACapital() {
        // A non-ASCII capital such as É is accepted. A lowercase first letter, a hyphen and the
        // empty string are each rejected.
        assertTrue(viewModel.isValidName("Élise"));
        assertFalse(viewModel.isValidName("élise"));
        assertFalse(viewModel.isValidName("Anna-Maria"));
        assertFalse(viewModel.isValidName(""));
    }
}
