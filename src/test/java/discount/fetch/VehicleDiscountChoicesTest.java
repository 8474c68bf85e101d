package discount.fetch;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import app.data.discount.DiscountData;
import app.discount.DiscountDownloader;
import app.discount2.DiscountRepository;
import app.logarchive.LogManager;
import app.data.discount.TransportType;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.SpoApiTar;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.TariffProfilesResponse;

import retrofit2.Response;

/**
 * The vehicle discount list (DiscountListFragment's VEHICLE branch): once the user's own discounts
 * are loaded, the offered tariff profiles are listed with the user's discount reused in its place,
 * and the user's discounts, which the list reads to delete or replace one, stay as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleDiscountChoicesTest {
    @Test
    public void theOfferReusesTheUsersDiscountAndLeavesTheUsersListAlone() throws Exception {
        TariffProfilesResponse profiles = new Gson().fromJson("{\"_embedded\":{\"sPOTariffProfileList\":["
                + "{\"enabled\":true,\"expiryDate\":\"2999-01-01\",\"tariffProfileId\":7,\"tariffProfileDescription\":\"Student\",\"tProfileCode\":\"Stud\"},"
                + "{\"enabled\":true,\"expiryDate\":\"2999-01-01\",\"tariffProfileId\":8,\"tariffProfileDescription\":\"Senior\",\"tProfileCode\":\"Sen\"}]}}",
                TariffProfilesResponse.class);
        DiscountRepository repository = bare(DiscountRepository.class);
        set(DiscountRepository.class, repository, "spoApiTar", Proxy.newProxyInstance(SpoApiTar.class.getClassLoader(),
                new Class<?>[]{SpoApiTar.class}, (p, m, a) -> Response.success(profiles)));
        set(DiscountRepository.class, repository, "dispatcher", Dispatchers.getUnconfined());
        DiscountDownloader downloader = bare(DiscountDownloader.class);
        set(DiscountDownloader.class, downloader, "logRepository", new LogManager(null));
        DiscountViewModel model = new DiscountViewModel(RuntimeEnvironment.getApplication(), bare(app.discount.DiscountBadgeController.class),
                repository, bare(pl.fenteto.module.network.repository.DictionaryRepository.class),
                bare(pl.fenteto.module.network.repository.UserAccountRepository.class),
                bare(pl.fenteto.module.network.repository.UserDataRepository.class), downloader, new app.dates.DateUtils2(),
                bare(menu.MenuNavigator.class), bare(app.logarchive.TimeRepository.class), bare(app.instance.UserManager.class));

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
