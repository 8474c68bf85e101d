package app.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import billing.UserBilling;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo.SpoClaimType;

/**
 * The claim form starts its view model's loaders as it opens. With no saved draft and no signed-in
 * account the claimant's address comes from the stored invoice data once every loader has reported,
 * and the filled e-mail is the one the claim is sent with. With complaints on, the form loads the
 * claim subjects: the transport system's subject description is the complaint's title, shown in the
 * form and sent with it; without one the title field says why Send sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class ClaimFormTest {

    private static SpoClaimType subject(String type, String description) {
        return new SpoClaimType(null, null, type, description, null, null, null, null, true, null, null, null);
    }

    private static TextInputLayout layoutAround(View view) {
        ViewParent parent = view.getParent();
        while (!(parent instanceof TextInputLayout)) {
            parent = parent.getParent();
        }
        return (TextInputLayout) parent;
    }

    @Test
    public void withoutADraftTheStoredInvoiceAddressFillsTheClaimant() throws Exception {
        ClaimFragment form = new ClaimForms().billing(new UserBilling(1, "Firma", "1", "40-001", "Katowice", "Mariacka",
                "7", "2", "", "", "", "", "", "", "", false)).opened(false);
        form.binding.emailEdit.setText("jan@example.com");

        assertEquals("40-001", form.binding.postCodeInput.getText().toString());
        assertEquals("Katowice", form.binding.townInput.getText().toString());
        assertEquals("Mariacka", form.binding.streetInput.getText().toString());
        assertEquals("7", form.binding.streetNumberInput.getText().toString());
        assertEquals("jan@example.com", form.buildClaimForm().claimant.email);
        assertFalse("an anonymous account must type its personal data", (Boolean) form.getViewModel().validFlow.getValue());
    }

    @Test
    public void theTransportSystemSubjectIsTheComplaintTitle() throws Exception {
        ClaimFragment form = new ClaimForms().complaints(Arrays.asList(subject("TICKET", "Tickets"),
                subject("SYSTEM TRANSPORT GZM", "Metropolitan transport system"))).opened(false);

        EditText title = form.requireView().findViewById(R.id.claim_title_edit);
        assertEquals("Metropolitan transport system", title.getText().toString());
        assertEquals("Metropolitan transport system", form.buildClaimForm().title);
    }

    @Test
    public void withoutATitleTheTitleFieldSaysWhySendSendsNothing() throws Exception {
        ClaimFragment form = new ClaimForms().complaints(Collections.emptyList()).opened(false);

        form.requireView().findViewById(R.id.claim_send).performClick();

        TextInputLayout title = layoutAround(form.requireView().findViewById(R.id.claim_title_edit));
        assertEquals(form.getString(R.string.claim_field_required), String.valueOf(title.getError()));
        assertNotEquals(Boolean.TRUE, form.getViewModel().isLoadingLiveData.getValue());
    }
}
