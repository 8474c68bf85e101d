package app.claim;

import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.view.LayoutInflater;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.dates.DateUtils2;
import app.logarchive.LogManager;
import app.lorvezo.LorveZo;
import app.repository.ClaimRepository;

import billing.UserBilling;
import billing.UserBillingDao;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.lang.reflect.Proxy;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.SpoApiCla;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo.ClaimTypesResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo.EmbeddedClaimTypes;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo.SpoClaimType;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef;

import retrofit2.Response;
import testsupport.HostActivity;
import ui.binding2.ClaimFragmentBinding;

/**
 * The claim form as the claim tests build it: its view model over its own repositories (their
 * storage and network answered by fakes) and the screen around it. What the tests vary is passed
 * in: the stored invoice data, the saved draft, the dictionaries' answer, and complaints with the
 * claim subjects' answer.
 */
final class ClaimForms {
    private UserBilling storedBilling;
    private LorveZo draft;
    private SpoApiRef dictionaries;
    private List<SpoClaimType> subjects;

    @SuppressWarnings("unchecked")
    static <T> T dao(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer);
    }

    /** The invoice data stored on the device. */
    ClaimForms billing(UserBilling stored) {
        storedBilling = stored;
        return this;
    }

    /** The saved draft the form's draft source gives. */
    ClaimForms draft(LorveZo saved) {
        draft = saved;
        return this;
    }

    /** The reference data (dictionaries) service. */
    ClaimForms dictionaries(SpoApiRef service) {
        dictionaries = service;
        return this;
    }

    /** Complaints on, the claim subjects answered with {@code answer}. */
    ClaimForms complaints(List<SpoClaimType> answer) {
        subjects = answer;
        return this;
    }

    /** The form's view model, joined as the app joins it. */
    ClaimViewModel model() throws Exception {
        LogManager log = new LogManager(null);
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(UserAccountRepository.class, accounts, "context", RuntimeEnvironment.getApplication());
        app.domain.UserRepository users = new app.domain.UserRepository(dao(app.user.UserRepository.class, null),
                dao(UserBillingDao.class, storedBilling));
        app.instance.UserManager manager = bare(app.instance.UserManager.class);
        set(app.instance.UserManager.class, manager, "userAccountRepository", accounts);
        set(app.instance.UserManager.class, manager, "sessionStorage", users);
        ClaimRepository claims = bare(ClaimRepository.class);
        set(ClaimRepository.class, claims, "userManager", manager);
        set(ClaimRepository.class, claims, "logRepository", log);
        if (dictionaries != null) {
            set(ClaimRepository.class, claims, "gzmDictionaryRepository",
                    new app.repository.ReferenceDataContext(dictionaries, new DateUtils2(), log));
        }
        app.feature.FeatureFlags features = bare(app.feature.FeatureFlags.class);
        if (subjects != null) {
            set(ClaimRepository.class, claims, "spoApiCla",
                    dao(SpoApiCla.class, Response.success(new ClaimTypesResponse(new EmbeddedClaimTypes(subjects), null))));
            set(app.feature.FeatureFlags.class, features, "complaintsDzEnabled", true);
            set(app.feature.FeatureFlags.class, features, "enabled", true);
        }
        ClaimViewModel model = new ClaimViewModel(null, claims, bare(pl.fenteto.module.network.repository.IdempotenceRepository.class),
                bare(pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager.class),
                bare(pl.fenteto.module.network.repository.UserDataRepository.class), accounts, users,
                new app.repository.NewClaimValidator(features),
                new app.dialog.DialogInteractor(dao(app.lorvezo.LorveZoDao.class, FlowKt.flowOf(draft)),
                        dao(app.zendavik.ZendaVikDao.class, null)),
                features, manager, bare(app.logarchive.TimeRepository.class));
        model.logRepository = log;
        return model;
    }

    /** The form over a new view model with its view inflated but not shown; {@link #resumed} starts it. */
    ClaimFragment bound() throws Exception {
        ClaimFragment form = bare(ClaimFragment.class);
        form.viewModel = model();
        form.binding = ClaimFragmentBinding.bind(LayoutInflater.from(new android.view.ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light))
                .inflate(R.layout.fragment_claim, null, false));
        return form;
    }

    /** A lifecycle owner that is resumed, for {@link ClaimFragment#startFormLoading}. */
    static LifecycleOwner resumed() {
        return new LifecycleOwner() {
            final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);
            { lifecycle.setCurrentState(Lifecycle.State.RESUMED); }

            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
    }

    /** The form over a new view model opened in a host activity, as it shows when opened. */
    ClaimFragment opened() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ClaimFragment form = new ClaimFragment();
        // What the injector and the view model factory would hand the screen (their component needs the hidden settings).
        form.viewModel = model();
        form.injected = true;
        form.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(host, form);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, form).commitNow();
        ShadowLooper.idleMainLooper();
        return form;
    }
}
