package app.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.claim.model.ClaimRequest2;
import app.lorvezo.LorveZo;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse;

import retrofit2.Response;

/**
 * The saved claim draft. The draft dialog: choosing to show it restores it into the form; choosing
 * to delete it opens the claim form without it, while the delete still runs. A restored draft
 * shows its form of payment from the payment dictionary (ClaimPFo) and its form of response from
 * the response dictionary (ClaimFRe), each by its stored code, and keeps those codes as the chosen
 * ones the claim is sent with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class ClaimDraftTest {

    private static Response<DictionaryResponse> dictionary(String code, String description) {
        return Response.success(new Gson().fromJson("{\"_embedded\":{\"sPODictionaryValueList\":[{\"spoElementValues\":"
                + "[{\"elementCode\":\"" + code + "\",\"langElementDescr\":\"" + description + "\"}]}]}}", DictionaryResponse.class));
    }

    private static String formContentAfterChoice(boolean showDraft) throws Exception {
        ClaimFragment form = new ClaimForms().opened(showDraft);
        return form.getViewModel().stateLiveData.getValue() == null ? null : form.binding.contentEdit.getText().toString();
    }

    @Test
    public void deletingTheDraftOpensTheFormWithoutIt() throws Exception {
        new ClaimForms()
                .dictionaries(args -> Response.success(new Gson().fromJson("{}", DictionaryResponse.class)))
                .draft(new LorveZo(0, "{\"content\":\"Saved draft text\",\"requestedFormOfPayment\":\"\",\"requestedFormOfResponse\":\"\",\"claimant\":{}}", null, null, null));
        assertEquals("Saved draft text", formContentAfterChoice(true));
        assertNull(formContentAfterChoice(false));
    }

    @Test
    public void aRestoredDraftNamesItsPaymentAndResponseForms() throws Exception {
        ClaimViewModel model = new ClaimForms()
                .dictionaries(a -> "ClaimPFo".equals(a[0]) ? dictionary("PB", "Bank transfer")
                        : "ClaimFRe".equals(a[0]) ? dictionary("EM", "By e-mail") : dictionary("X", "other"))
                .draft(new LorveZo(0, "{\"content\":\"Late bus\",\"requestedFormOfPayment\":\"PB\","
                        + "\"requestedFormOfResponse\":\"EM\"}", null, null, null))
                .opened(true).getViewModel();

        ClaimRequest2 restored = model.stateLiveData.getValue();
        assertEquals("Bank transfer", restored.requestedFormOfPayment);
        assertEquals("By e-mail", restored.requestedFormOfResponse);
        assertEquals("PB", model.selectedClaimType);
        assertEquals("EM", model.selectedPolicyId);
    }
}
