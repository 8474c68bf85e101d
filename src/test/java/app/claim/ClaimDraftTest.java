package app.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.TestObjects.bare;

import android.os.Bundle;

import app.category.ApplicationCategoryFragment;
import app.category.LorveZoResultListener;
import app.claim.model.ClaimRequest2;
import app.lorvezo.LorveZo;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef;

import retrofit2.Response;

/**
 * The saved claim draft. The draft dialog: choosing to delete it opens the claim form without it,
 * while the delete still runs; choosing to show it restores it into the form. A restored draft
 * shows its form of payment from the payment dictionary (ClaimPFo) and its form of response from
 * the response dictionary (ClaimFRe), each by its stored code, and keeps those codes as the chosen
 * ones the claim is sent with.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimDraftTest {

    private static Response<DictionaryResponse> dictionary(String code, String description) {
        return Response.success(new Gson().fromJson("{\"_embedded\":{\"sPODictionaryValueList\":[{\"spoElementValues\":"
                + "[{\"elementCode\":\"" + code + "\",\"langElementDescr\":\"" + description + "\"}]}]}}", DictionaryResponse.class));
    }

    private String openFormAfterChoice(boolean showDraft) throws Exception {
        ClaimFragment form = new ClaimForms()
                .dictionaries(ClaimForms.dao(SpoApiRef.class, Response.success(new Gson().fromJson("{}", DictionaryResponse.class))))
                .draft(new LorveZo(0, "{\"content\":\"Saved draft text\",\"requestedFormOfPayment\":\"\",\"requestedFormOfResponse\":\"\",\"claimant\":{}}", null, null, null))
                .bound();
        ClaimViewModel model = form.viewModel;
        Bundle choice = new Bundle();
        choice.putBoolean("IS_DRAFT_SELECTED", showDraft);
        new LorveZoResultListener(bare(ApplicationCategoryFragment.class), form).invoke("LorveZoAvailableFragment", choice);
        form.startFormLoading(ClaimForms.resumed());
        // The draft loader ends by marking a restored draft (isSubmitting) or the no-draft start (hasDamageDetails).
        for (int i = 0; i < 100 && !model.isSubmitting && !model.hasDamageDetails; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        return model.stateLiveData.getValue() == null ? null : form.binding.contentEdit.getText().toString();
    }

    @Test
    public void deletingTheDraftOpensTheFormWithoutIt() throws Exception {
        assertNull(openFormAfterChoice(false));
        assertEquals("Saved draft text", openFormAfterChoice(true));
    }

    @Test
    public void aRestoredDraftNamesItsPaymentAndResponseForms() throws Exception {
        SpoApiRef ref = (SpoApiRef) Proxy.newProxyInstance(SpoApiRef.class.getClassLoader(), new Class<?>[]{SpoApiRef.class},
                (p, m, a) -> "ClaimPFo".equals(a[0]) ? dictionary("PB", "Bank transfer")
                        : "ClaimFRe".equals(a[0]) ? dictionary("EM", "By e-mail") : dictionary("X", "other"));
        ClaimViewModel model = new ClaimForms().dictionaries(ref).model();
        LorveZo draft = new LorveZo(1, "{\"content\":\"Late bus\",\"requestedFormOfPayment\":\"PB\","
                + "\"requestedFormOfResponse\":\"EM\"}", null, null, null);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, completion) -> new SavedDraftJob.SavedDraftLoader(model).load(draft, completion));

        ClaimRequest2 restored = model.stateLiveData.getValue();
        assertEquals("Bank transfer", restored.requestedFormOfPayment);
        assertEquals("By e-mail", restored.requestedFormOfResponse);
        assertEquals("PB", model.selectedClaimType);
        assertEquals("EM", model.selectedPolicyId);
    }
}
