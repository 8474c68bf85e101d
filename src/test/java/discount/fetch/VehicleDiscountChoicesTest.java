package discount.fetch;

import static org.junit.Assert.assertEquals;

import app.data.discount.DiscountData;
import androidx.lifecycle.ViewModelProvider;
import app.data.discount.TransportType;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;
import pl.fenteto.innompa.module.travel_profile.ui.travel_profile.ZenneBexActivity;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.SpoApiTar;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.TariffProfilesResponse;

import retrofit2.Response;
import testsupport.FakeServers;

/**
 * The vehicle discount list (DiscountListFragment's VEHICLE branch): once the user's own discounts
 * are loaded, the offered tariff profiles are listed with the user's discount reused in its place,
 * and the user's discounts, which the list reads to delete or replace one, stay as they were.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class VehicleDiscountChoicesTest {
    @Test
    public void theOfferReusesTheUsersDiscountAndLeavesTheUsersListAlone() throws Exception {
        TariffProfilesResponse profiles = new Gson().fromJson("{\"_embedded\":{\"sPOTariffProfileList\":["
                + "{\"enabled\":true,\"expiryDate\":\"2999-01-01\",\"tariffProfileId\":7,\"tariffProfileDescription\":\"Student\",\"tProfileCode\":\"Stud\"},"
                + "{\"enabled\":true,\"expiryDate\":\"2999-01-01\",\"tariffProfileId\":8,\"tariffProfileDescription\":\"Senior\",\"tProfileCode\":\"Sen\"}]}}",
                TariffProfilesResponse.class);
        FakeServers.answer(SpoApiTar.class, "getTariffProfiles", a -> Response.success(profiles));
        // The travel profile screen's discount model, as its Hilt factory builds it from the app's component.
        DiscountViewModel model = new ViewModelProvider(Robolectric.buildActivity(ZenneBexActivity.class).setup().get())
                .get(DiscountViewModel.class);

        DiscountData own = new DiscountData(5, "Student", null, null, null, null, "Stud", 7, true, "123", null, null, null,
                null, false, TransportType.VEHICLE, null, 0);
        List<DiscountData> users = Collections.singletonList(own);
        model.discounts.setValue(users);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new FetchDiscountDataSuspend(TransportType.VEHICLE, model, null));

        List<DiscountData> offered = model.getUserDiscounts().getValue();
        assertEquals(Arrays.asList(-1, 5, null), Arrays.asList(offered.get(0).discountId, offered.get(1).discountId, offered.get(2).discountId));
        assertEquals("Senior", offered.get(2).discountName);
        assertEquals(users, model.discounts.getValue());
    }
}
