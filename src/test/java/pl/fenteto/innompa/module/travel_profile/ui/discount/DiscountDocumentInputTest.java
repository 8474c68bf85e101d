package pl.fenteto.innompa.module.travel_profile.ui.discount;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The character rule the discount document form applies to the document number and issuer fields. */
public class DiscountDocumentInputTest {
    @Test
    public void documentFieldsKeepPolishLettersDigitsDashSlashAndSpaceOnly() {
        assertEquals("Łódź 12/a-B", DiscountViewModel.formatInput("Łódź 12/a-B!?"));
        assertEquals("ABC123", DiscountViewModel.formatInput("A_B.C#1@2$3\t"));
        assertEquals("", DiscountViewModel.formatInput("ü€%"));
    }
}
