package app.mainui;

import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.db.AdditionalAttrDao;
import app.dates.DateUtils2;
import app.domain.UserRepository;
import app.instance.UserManager;
import app.logarchive.LogManager;
import app.model2.UiState;
import app.sale.ProfileDao;
import app.user.User;

import consents.HasConsentKt;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.innompa.module.core.ui.main.MainViewModel;
import pl.fenteto.module.network.repository.ConsentsRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.com.dmn.SpoApiCom;

import retrofit2.Response;

import sale.repository.ProductRepository;
import sale.repository.ProductSyncRepository;

/** The main screen's consents check starts the sale sync (prices, contracts, companies) in the application scope. */
@RunWith(RobolectricTestRunner.class)
public class MainStartSaleSyncTest {
    private final List<String> calls = new ArrayList<>();

    @After
    public void resetConsent() {
        HasConsentKt.setHasConsent(false);
    }

    @SuppressWarnings("unchecked")
    private <T> T recording(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return answer;
        });
    }

    @Test
    public void aLinkedAccountWithoutConsentsRequestStillSyncsTheSaleData() throws Exception {
        HasConsentKt.setHasConsent(false);
        User linked = new User(0, true, false, false, false, true, true, "", 1, false, null,
                "", "", "", "", "", "", "", "", "", false);
        UserManager users = bare(UserManager.class);
        set(UserManager.class, users, "sessionStorage", new UserRepository(recording(app.user.UserRepository.class, linked), null));
        MMMRepository mmm = bare(MMMRepository.class);
        set(MMMRepository.class, mmm, "additionalAttriDao",
                recording(AdditionalAttrDao.class, FlowKt.flowOf(Collections.emptyList())));
        ProductRepository products = bare(ProductRepository.class);
        set(ProductRepository.class, products, "spoApiCom", recording(SpoApiCom.class, Response.success(null)));
        set(ProductRepository.class, products, "activeStatus", "Active");
        ProductSyncRepository sync = new ProductSyncRepository(RuntimeEnvironment.getApplication(), products, mmm,
                new LogManager(null), recording(ProfileDao.class, Unit.INSTANCE), new DateUtils2(), Dispatchers.getUnconfined());

        MainViewModel model = bare(MainViewModel.class);
        set(MainViewModel.class, model, "userManager", users);
        set(MainViewModel.class, model, "mmmRepository", mmm);
        set(MainViewModel.class, model, "applicationScope", CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        set(MainViewModel.class, model, "cacheRepository", Dispatchers.getUnconfined());
        set(MainViewModel.class, model, "productSyncRepository", (dagger.Lazy<ProductSyncRepository>) () -> sync);
        set(MainViewModel.class, model, "consentsRepository", (dagger.Lazy<ConsentsRepository>) () -> null);
        set(MainViewModel.class, model, "consentState", StateFlowKt.MutableStateFlow(UiState.Loading.INSTANCE));
        set(MainViewModel.class, model, "nearestStopsState", StateFlowKt.MutableStateFlow(UiState.Loading.INSTANCE));
        model.logRepository = new LogManager(null);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> model.ensureConsents(c));

        assertTrue(HasConsentKt.getHasConsent());
        assertTrue(model.getConsentState().getValue() instanceof UiState.Success);
        assertTrue(String.valueOf(model.getNearestStopsState().getValue()), model.getNearestStopsState().getValue() instanceof UiState.Success);
        assertEquals(calls.toString(), calls.indexOf("getCompanies") + 1, calls.indexOf("replaceCompanies"));
    }
}
