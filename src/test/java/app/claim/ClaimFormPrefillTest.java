package app.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.logarchive.LogManager;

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
import ui.binding2.ClaimFragmentBinding;

/**
 * The claim form starts its view model's loaders: with no saved draft and no signed-in account the
 * claimant's address comes from the stored invoice data once every loader has reported, and the
 * filled e-mail is the one the claim is sent with.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimFormPrefillTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private static <T> T dao(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer);
    }

    @Test
    public void withoutADraftTheStoredInvoiceAddressFillsTheClaimant() throws Exception {
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(UserAccountRepository.class, accounts, "context", context);
        app.domain.UserRepository users = new app.domain.UserRepository(dao(app.user.UserRepository.class, null),
                dao(billing.UserBillingDao.class, new billing.UserBilling(1, "Firma", "1", "40-001", "Katowice", "Mariacka",
                        "7", "2", "", "", "", "", "", "", "", false)));
        app.instance.UserManager manager = bare(app.instance.UserManager.class);
        set(app.instance.UserManager.class, manager, "userAccountRepository", accounts);
        set(app.instance.UserManager.class, manager, "sessionStorage", users);
        app.repository.ClaimRepository claims = bare(app.repository.ClaimRepository.class);
        set(app.repository.ClaimRepository.class, claims, "userManager", manager);
        ClaimViewModel model = new ClaimViewModel(null, claims, bare(pl.fenteto.module.network.repository.IdempotenceRepository.class),
                bare(pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager.class),
                bare(pl.fenteto.module.network.repository.UserDataRepository.class), accounts, users,
                bare(app.repository.NewClaimValidator.class),
                new app.dialog.DialogInteractor(dao(app.lorvezo.LorveZoDao.class, FlowKt.flowOf((Object) null)),
                        dao(app.zendavik.ZendaVikDao.class, null)),
                bare(app.feature.FeatureFlags.class), manager, bare(app.logarchive.TimeRepository.class));
        model.logRepository = new LogManager(null);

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
        model.getDraftClaim().email = "jan@example.com";
        form.startFormLoading(owner);
        ShadowLooper.idleMainLooper();

        assertEquals("40-001", form.binding.postCodeInput.getText().toString());
        assertEquals("Katowice", form.binding.townInput.getText().toString());
        assertEquals("Mariacka", form.binding.streetInput.getText().toString());
        assertEquals("7", form.binding.streetNumberInput.getText().toString());
        assertEquals("jan@example.com", form.buildClaimForm().claimant.email);
        assertFalse("an anonymous account must type its personal data", (Boolean) model.validFlow.getValue());
    }
}
