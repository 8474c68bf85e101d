package app.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.logarchive.LogManager;
import app.repository.ClaimRepository;

import com.google.android.material.textfield.TextInputLayout;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.SpoApiCla;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo.ClaimTypesResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo.EmbeddedClaimTypes;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo.SpoClaimType;

import retrofit2.Response;

/**
 * With complaints on, the claim form loads the claim subjects as it opens: the transport system's
 * subject description is the complaint's title, shown in the form and sent with it; without one
 * the title field says why Send sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimComplaintTitleTest {
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.container);
            setContentView(frame);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T dao(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer);
    }

    private static SpoClaimType subject(String type, String description) {
        return new SpoClaimType(null, null, type, description, null, null, null, null, true, null, null, null);
    }

    /** The claim form opened in a host activity, its claim subjects answered with {@code subjects}. */
    private static ClaimFragment openForm(List<SpoClaimType> subjects) throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(UserAccountRepository.class, accounts, "context", host.getApplication());
        app.domain.UserRepository users = new app.domain.UserRepository(dao(app.user.UserRepository.class, null),
                dao(billing.UserBillingDao.class, null));
        app.instance.UserManager manager = bare(app.instance.UserManager.class);
        set(app.instance.UserManager.class, manager, "userAccountRepository", accounts);
        set(app.instance.UserManager.class, manager, "sessionStorage", users);
        ClaimRepository claims = bare(ClaimRepository.class);
        set(ClaimRepository.class, claims, "userManager", manager);
        set(ClaimRepository.class, claims, "spoApiCla", Proxy.newProxyInstance(SpoApiCla.class.getClassLoader(),
                new Class<?>[]{SpoApiCla.class}, (p, m, a) -> Response.success(new ClaimTypesResponse(new EmbeddedClaimTypes(subjects), null))));
        app.feature.FeatureFlags features = bare(app.feature.FeatureFlags.class);
        set(app.feature.FeatureFlags.class, features, "complaintsDzEnabled", true);
        set(app.feature.FeatureFlags.class, features, "enabled", true);
        ClaimViewModel model = new ClaimViewModel(null, claims, bare(pl.fenteto.module.network.repository.IdempotenceRepository.class),
                bare(pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager.class),
                bare(pl.fenteto.module.network.repository.UserDataRepository.class), accounts, users,
                new app.repository.NewClaimValidator(features),
                new app.dialog.DialogInteractor(dao(app.lorvezo.LorveZoDao.class, FlowKt.flowOf((Object) null)),
                        dao(app.zendavik.ZendaVikDao.class, null)),
                features, manager, bare(app.logarchive.TimeRepository.class));
        model.logRepository = new LogManager(null);

        ClaimFragment form = new ClaimFragment();
        // What the injector and the view model factory would hand the screen (their component needs the hidden settings).
        form.viewModel = model;
        form.injected = true;
        form.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(host, form);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, form).commitNow();
        ShadowLooper.idleMainLooper();
        return form;
    }

    private static TextInputLayout layoutAround(View view) {
        ViewParent parent = view.getParent();
        while (!(parent instanceof TextInputLayout)) {
            parent = parent.getParent();
        }
        return (TextInputLayout) parent;
    }

    @Test
    public void theTransportSystemSubjectIsTheComplaintTitle() throws Exception {
        ClaimFragment form = openForm(Arrays.asList(subject("TICKET", "Tickets"),
                subject("SYSTEM TRANSPORT GZM", "Metropolitan transport system")));

        EditText title = form.requireView().findViewById(R.id.claim_title_edit);
        assertEquals("Metropolitan transport system", title.getText().toString());
        assertEquals("Metropolitan transport system", form.buildClaimForm().title);
    }

    @Test
    public void withoutATitleTheTitleFieldSaysWhySendSendsNothing() throws Exception {
        ClaimFragment form = openForm(Collections.emptyList());

        form.requireView().findViewById(R.id.claim_send).performClick();

        TextInputLayout title = layoutAround(form.requireView().findViewById(R.id.claim_title_edit));
        assertEquals(form.getString(R.string.claim_field_required), String.valueOf(title.getError()));
        assertNotEquals(Boolean.TRUE, form.getViewModel().isLoadingLiveData.getValue());
    }
}
