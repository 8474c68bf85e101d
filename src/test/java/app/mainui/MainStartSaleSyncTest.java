package app.mainui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.model2.UiState;
import app.sale.ProfileDao;
import app.user.User;

import com.google.gson.Gson;

import consents.HasConsentKt;

import di.AppComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;
import pl.fenteto.innompa.module.core.ui.main.MainViewModel;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.com.dmn.SpoApiCom;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.com.dmn.pojo.CompaniesResponse;

import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/** The main screen's consents check starts the sale sync (prices, contracts, companies) in the application scope. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MainStartSaleSyncTest {

    @After
    public void resetConsent() {
        HasConsentKt.setHasConsent(false);
    }

    @Test
    public void aLinkedAccountWithoutConsentsRequestStillSyncsTheSaleData() throws Exception {
        HasConsentKt.setHasConsent(false);
        AppComponent component = ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        // A linked (anonymous, personalised) account, as the app stores its user.
        component.userDaoProvider.get().insert(new User(0, true, false, false, false, true, true, "", 1, false, null,
                "", "", "", "", "", "", "", "", "", false));
        FakeServers.answer(SpoApiCom.class, "getCompanies", a -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"companyResourceLightList\":[{\"comId\":9,\"businessId\":\"B9\",\"companyData\":[{\"shortName\":\"Bus Co\"}]}]}}",
                CompaniesResponse.class)));

        MainViewModel model = Robolectric.buildActivity(MainActivity.class).setup().get().getViewModel();
        ProfileDao companies = component.profileDaoProvider.get();
        for (int i = 0; i < 100 && companies.getProfileById(9) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(HasConsentKt.getHasConsent());
        assertTrue(model.getConsentState().getValue() instanceof UiState.Success);
        assertTrue(String.valueOf(model.getNearestStopsState().getValue()), model.getNearestStopsState().getValue() instanceof UiState.Success);
        assertEquals("Bus Co", companies.getProfileById(9).shortName);
    }
}
