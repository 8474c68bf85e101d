package app.di2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import di.AppComponent;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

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
 * through the component's claim-update client. Every view model the activities' Hilt factory
 * serves (ActivityInjector's keys) has a provider in the component's map, and the providers of
 * the my-data, discount, passenger profile, permissions, buy, pay-method and ticket details
 * screens build their view models over the component's singletons.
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

    /**
     * A bare component whose every provider gives one stand-in of its type (none for abstract
     * classes); the stand-ins' own fields of the component's types hold the component's stand-ins,
     * as the component wires its singletons into each other, and their dispatchers run in place.
     */
    private static AppComponent componentWithStandIns() throws Exception {
        AppComponent singleton = bare(AppComponent.class);
        List<Object> standIns = new java.util.ArrayList<>();
        for (Field field : AppComponent.class.getDeclaredFields()) {
            if (field.getType() != Provider.class || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Type arg = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            Class<?> type = (Class<?>) (arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg);
            Object standIn = null;
            if (type == app.logarchive.TimeRepository.class) {
                // The clock sync that currentDate() starts is a network edge: its dispatcher runs nothing.
                standIn = new app.logarchive.TimeRepository(new app.logarchive.LogManager(null), bare(truetime.TrueTimeClient.class),
                        kotlinx.coroutines.ExecutorsKt.from((java.util.concurrent.Executor) task -> { }));
            } else if (type.isInterface()) {
                standIn = java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> null);
            } else if (!Modifier.isAbstract(type.getModifiers())) {
                standIn = bare(type);
                standIns.add(standIn);
            }
            set(AppComponent.class, singleton, field.getName(), of(standIn));
        }
        List<Object> values = new java.util.ArrayList<>(standIns);
        values.add(kotlinx.coroutines.Dispatchers.getUnconfined());
        for (Object standIn : standIns) {
            for (Class<?> c = standIn.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                        continue;
                    }
                    field.setAccessible(true);
                    for (Object other : values) {
                        if (field.get(standIn) == null && field.getType().isInstance(other) && field.getType() != Object.class) {
                            field.set(standIn, other);
                        }
                    }
                }
            }
        }
        singleton.isReadyToPayTaskProvider = of(new com.google.android.gms.tasks.TaskCompletionSource<Boolean>().getTask());
        set(AppComponent.class, singleton, "appModule", new ApplicationContextModule(RuntimeEnvironment.getApplication()));
        return singleton;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyViewModelTheActivitiesFactoryServesHasAProvider() throws Exception {
        AppComponent singleton = componentWithStandIns();
        ActivityInjector injector = bare(ActivityInjector.class);
        set(ActivityInjector.class, injector, "appComponent", singleton);
        Object factory = injector.getViewModelFactory();
        Field keySet = factory.getClass().getDeclaredField("keySet");
        keySet.setAccessible(true);

        Set<String> missing = new TreeSet<>((Set<String>) keySet.get(factory));
        missing.removeAll(new ComponentHolder.Component(singleton).getHiltViewModelMap().keySet());

        assertEquals(new TreeSet<String>(), missing);
    }

    @Test
    public void theScreensViewModelsAreBuiltOverTheComponentsSingletons() throws Exception {
        AppComponent singleton = componentWithStandIns();
        Map<String, Provider<ViewModel>> map = new ComponentHolder.Component(singleton).getHiltViewModelMap();
        List<Class<? extends ViewModel>> models = Arrays.asList(
                pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel.class,
                pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel.class,
                pl.fenteto.innompa.module.travel_profile.ui.passenger_data.PassengerProfileViewModel.class,
                pl.fenteto.spo.mob.mod_permissions.ui.permissions.PermissionsViewModel.class,
                pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel.class,
                pl.fenteto.spo.mob.quamedex.ui.sale.choose_method.ChoosePayMethodViewModel.class,
                pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.class);
        for (Class<? extends ViewModel> model : models) {
            Provider<ViewModel> provider = map.get(model.getName());
            assertTrue(model.getSimpleName(), provider != null && model.isInstance(provider.get()));
        }

        pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel buy = (pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel)
                map.get(pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel.class.getName()).get();
        assertSame(singleton.ticketRepositoryProvider.get(), buy.productRepository);
    }
}
