package app.di2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModel;

import di.AppComponent;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.viewmodel2.BaseAndroidViewModel;
import app.viewmodel2.BaseViewModel;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogViewModel;
import testsupport.TestApp;

/**
 * The view models that Hilt's factories build come from the app's own component: every key that
 * the activities' factory lists has a provider, each builds its view model over the component's
 * singletons with the base fields that Hilt injects (logger and network state), and the details
 * screen's view model sends its claim updates through the component's claim client.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ViewModelComponentTest {

    private static AppComponent component() {
        return (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyListedViewModelIsBuiltWholeByTheComponent() throws Exception {
        AppComponent singleton = component();
        Object factory = new ActivityInjector(singleton, null, null).getViewModelFactory();
        Field keySet = factory.getClass().getDeclaredField("keySet");
        keySet.setAccessible(true);
        Map<String, Provider<ViewModel>> map = new ComponentHolder.Component(singleton).getHiltViewModelMap();

        Set<String> missing = new TreeSet<>((Set<String>) keySet.get(factory));
        missing.removeAll(map.keySet());
        assertEquals(new TreeSet<String>(), missing);

        for (Map.Entry<String, Provider<ViewModel>> entry : map.entrySet()) {
            ViewModel model = entry.getValue().get();
            assertEquals(entry.getKey(), model.getClass().getName());
            if (model instanceof BaseViewModel) {
                assertNotNull(entry.getKey(), ((BaseViewModel) model).logRepository);
                assertNotNull(entry.getKey(), ((BaseViewModel) model).networkObserver);
            } else if (model instanceof BaseAndroidViewModel) {
                assertNotNull(entry.getKey(), ((BaseAndroidViewModel) model).logRepository);
                assertNotNull(entry.getKey(), ((BaseAndroidViewModel) model).networkObserver);
            }
        }
    }

    @Test
    public void theDetailsScreensViewModelUpdatesClaimsThroughTheComponentsClient() {
        AppComponent singleton = component();
        ReportLogViewModel model = (ReportLogViewModel) new ComponentHolder.Component(singleton).getHiltViewModelMap()
                .get(ReportLogViewModel.class.getName()).get();
        assertSame(singleton.getSpoApiClaSkupProvider.get(), model.userDataRepository.claimOperations.spoApiClaSkup);
    }
}
