package app.di2;

import static org.junit.Assert.assertSame;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import di.AppComponent;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogViewModel;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.SpoApiClaSkup;

/**
 * The details screen that the applications list opens (ReportLogActivity) asks Hilt's view-model
 * factory for its ReportLogViewModel: the view-model component gives it, its claim updates going
 * through the component's claim-update client.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationDetailsViewModelTest {

    private static <T> Provider<T> of(T value) {
        return () -> value;
    }

    @Test
    public void theDetailsScreenGetsItsViewModelWithTheComponentsClaimUpdates() throws Exception {
        AppComponent singleton = bare(AppComponent.class);
        SpoApiClaSkup skup = (SpoApiClaSkup) java.lang.reflect.Proxy.newProxyInstance(SpoApiClaSkup.class.getClassLoader(),
                new Class<?>[]{SpoApiClaSkup.class}, (p, m, a) -> null);
        singleton.getSpoApiClaSkupProvider = of(skup);
        singleton.idempotenceManagerProvider = of(bare(pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager.class));
        singleton.getIdempotenceRepositoryProvider = of(bare(pl.fenteto.module.network.repository.IdempotenceRepository.class));
        singleton.timeRepositoryProvider = of(bare(app.logarchive.TimeRepository.class));
        singleton.userAccountRepositoryProvider = of(bare(pl.fenteto.module.network.repository.UserAccountRepository.class));
        singleton.appEventBusProvider = of(new app.events.MainViewModelHelper());
        singleton.stringResourcesProvider = of(bare(app.resources.StringResources.class));
        singleton.encryptStoreManagerProvider = of(bare(app.location.EncryptedPrefsStore.class));
        set(AppComponent.class, singleton, "appModule", new ApplicationContextModule(RuntimeEnvironment.getApplication()));

        Provider<ViewModel> details = new ComponentHolder.Component(singleton).getHiltViewModelMap()
                .get(ReportLogViewModel.class.getName());

        ReportLogViewModel model = (ReportLogViewModel) details.get();
        assertSame(skup, model.userDataRepository.claimOperations.spoApiClaSkup);
    }
}
