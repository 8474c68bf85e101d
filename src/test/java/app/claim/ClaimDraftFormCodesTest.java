package app.claim;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import app.claim.model.ClaimRequest2;
import app.dates.DateUtils2;
import app.logarchive.LogManager;
import app.lorvezo.LorveZo;
import app.repository.ClaimRepository;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef;

import retrofit2.Response;

/**
 * A restored claim draft shows its form of payment from the payment dictionary (ClaimPFo) and its
 * form of response from the response dictionary (ClaimFRe), each by its stored code, and keeps
 * those codes as the chosen ones the claim is sent with.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimDraftFormCodesTest {

    private static Response<DictionaryResponse> dictionary(String code, String description) {
        return Response.success(new Gson().fromJson("{\"_embedded\":{\"sPODictionaryValueList\":[{\"spoElementValues\":"
                + "[{\"elementCode\":\"" + code + "\",\"langElementDescr\":\"" + description + "\"}]}]}}", DictionaryResponse.class));
    }

    @Test
    public void aRestoredDraftNamesItsPaymentAndResponseForms() throws Exception {
        LogManager log = new LogManager(null);
        SpoApiRef ref = (SpoApiRef) Proxy.newProxyInstance(SpoApiRef.class.getClassLoader(), new Class<?>[]{SpoApiRef.class},
                (p, m, a) -> "ClaimPFo".equals(a[0]) ? dictionary("PB", "Bank transfer")
                        : "ClaimFRe".equals(a[0]) ? dictionary("EM", "By e-mail") : dictionary("X", "other"));
        ClaimRepository claims = bare(ClaimRepository.class);
        set(ClaimRepository.class, claims, "logRepository", log);
        set(ClaimRepository.class, claims, "gzmDictionaryRepository", new app.repository.ReferenceDataContext(ref, new DateUtils2(), log));
        ClaimViewModel model = new ClaimViewModel(null, claims, bare(pl.fenteto.module.network.repository.IdempotenceRepository.class),
                bare(pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager.class),
                bare(pl.fenteto.module.network.repository.UserDataRepository.class),
                bare(pl.fenteto.module.network.repository.UserAccountRepository.class), null,
                bare(app.repository.NewClaimValidator.class), null, bare(app.feature.FeatureFlags.class),
                bare(app.instance.UserManager.class), bare(app.logarchive.TimeRepository.class));
        model.logRepository = log;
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
