package app.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.category.ApplicationCategoryFragment;
import app.category.LorveZoResultListener;
import app.dates.DateUtils2;
import app.logarchive.LogManager;
import app.lorvezo.LorveZo;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;

import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef;
import retrofit2.Response;
import ui.binding2.ClaimFragmentBinding;

/**
 * The draft dialog: choosing to delete the saved draft opens the claim form without it, while the
 * delete still runs; choosing to show it restores it into the form.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimDraftDeleteChoiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private static <T> T dao(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer);
    }

    private String openFormAfterChoice(boolean showDraft) throws Exception {
        LogManager log = new LogManager(null);
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(UserAccountRepository.class, accounts, "context", context);
        app.domain.UserRepository users = new app.domain.UserRepository(dao(app.user.UserRepository.class, null),
                dao(billing.UserBillingDao.class, null));
        app.instance.UserManager manager = bare(app.instance.UserManager.class);
        set(app.instance.UserManager.class, manager, "userAccountRepository", accounts);
        set(app.instance.UserManager.class, manager, "sessionStorage", users);
        app.repository.ClaimRepository claims = bare(app.repository.ClaimRepository.class);
        set(app.repository.ClaimRepository.class, claims, "userManager", manager);
        set(app.repository.ClaimRepository.class, claims, "logRepository", log);
        set(app.repository.ClaimRepository.class, claims, "gzmDictionaryRepository", new app.repository.ReferenceDataContext(
                dao(SpoApiRef.class, Response.success(new Gson().fromJson("{}", DictionaryResponse.class))), new DateUtils2(), log));
        LorveZo draft = new LorveZo(0, "{\"content\":\"Saved draft text\",\"requestedFormOfPayment\":\"\",\"requestedFormOfResponse\":\"\",\"claimant\":{}}", null, null, null);
        ClaimViewModel model = new ClaimViewModel(null, claims, bare(pl.fenteto.module.network.repository.IdempotenceRepository.class),
                bare(pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager.class),
                bare(pl.fenteto.module.network.repository.UserDataRepository.class), accounts, users,
                bare(app.repository.NewClaimValidator.class),
                new app.dialog.DialogInteractor(dao(app.lorvezo.LorveZoDao.class, FlowKt.flowOf(draft)),
                        dao(app.zendavik.ZendaVikDao.class, null)),
                bare(app.feature.FeatureFlags.class), manager, bare(app.logarchive.TimeRepository.class));
        model.logRepository = log;
        ClaimFragment form = bare(ClaimFragment.class);
        form.viewModel = model;
        form.binding = ClaimFragmentBinding.bind(LayoutInflater.from(new android.view.ContextThemeWrapper(context,
                com.google.android.material.R.style.Theme_MaterialComponents_Light)).inflate(R.layout.fragment_claim, null, false));
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);
            { lifecycle.setCurrentState(Lifecycle.State.RESUMED); }

            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
        Bundle choice = new Bundle();
        choice.putBoolean("IS_DRAFT_SELECTED", showDraft);
        new LorveZoResultListener(bare(ApplicationCategoryFragment.class), form).invoke("LorveZoAvailableFragment", choice);
        form.startFormLoading(owner);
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
}
