/*
 * Drives the types screen's view model with fake data and checks which offers reach its price list
 * when the user repository answers null to every call. ProfileDao and the user repository are
 * dynamic proxies. The other collaborators come from bare and get their fields filled in by name
 * through set. Posting a trigger with filters starts the load. Idling the main looper lets it
 * finish before the price state is read.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.types;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.os.Looper;
import app.instance.UserManager;
import app.logarchive.LogManager;
import app.model2.UiState;
import app.sale.AdditionalAttris;
import app.sale.ProfileDao;
import app.sale.types.DataFilters;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowKt;
import menu.MenuNavigator;
import model.ClockSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.module.network.repository.MMMRepository;
import quamedex.utils.ProductsUtils;
import sale.repository.ProductRepository;
import sale.repository.TicketIconResolver;

@RunWith(RobolectricTestRunner.class)
public class TypesViewModelBearerTest {
    /**
     * Only the contract id and company differ between offers. The test uses contract 7 as the one
     * that carries a Bearer order attribute and contract 8 as the plain one.
     */
    private static ClockSource offer(int contractId, String company) {
        return new ClockSource(null, 460, null, "B", "5", company, contractId, 1, null, 1, 1,
                "T", "C", null, null, null, null, null, null, null, null, null);
    }

    @Test
    public void accountThatIsNotLinkedDoesNotSeeBearerOneOffers() throws Exception {
        AdditionalAttris bearer = new AdditionalAttris(1, 7, "Bearer", "1", null);
        // The proxy answers only three dao methods. Any other call throws
        // UnsupportedOperationException naming that method, so the test fails if the view model
        // starts using a different dao method.
        ProfileDao dao = (ProfileDao) Proxy.newProxyInstance(ProfileDao.class.getClassLoader(), new Class<?>[]{ProfileDao.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "observeByKeys": return FlowKt.flowOf(Arrays.asList(offer(7, "Bus"), offer(8, "Alfa")));
                        // Only contract 7 gets the Bearer attribute, so of the two offers only
                        // contract 7 is marked as a Bearer offer.
                        case "listOrders": return (Integer) args[0] == 7 ? Arrays.asList(bearer) : new ArrayList<>();
                        case "getOfferSummary": return null;
                        default: throw new UnsupportedOperationException(method.getName());
                    } });
        // Every call on this repository returns null, which is how the test stands for an account
        // that is not linked.
        app.user.UserRepository userDao = (app.user.UserRepository) Proxy.newProxyInstance(app.user.UserRepository.class.getClassLoader(),
                new Class<?>[]{app.user.UserRepository.class}, (proxy, method, args) -> null);
        ProductRepository products = (ProductRepository) bare(ProductRepository.class);
        set(products, "saleDao", dao);
        UserManager users = (UserManager) bare(UserManager.class);
        set(users, "sessionStorage", new app.domain.UserRepository(userDao, null));
        ProductsUtils utils = (ProductsUtils) bare(ProductsUtils.class);
        set(utils, "productRepository", products);
        set(utils, "userManager", users);
        MenuNavigator navigator = (MenuNavigator) bare(MenuNavigator.class);
        // Accepting every carrier keeps the carrier check from removing either offer, so any
        // difference in the result comes from the Bearer attribute.
        navigator.setCarrierAllowedCheck((Function1<String, Boolean>) carrier -> true);

        // The same dao proxy backs both the product repository and the icon resolver, so both see
        // the same two offers.
        TypesViewModel model = new TypesViewModel(RuntimeEnvironment.getApplication(), products,
                (MMMRepository) bare(MMMRepository.class), navigator, utils, new TicketIconResolver(new LogManager(null), dao));
        DataFilters filters = new DataFilters();
        filters.saleItemId = "S";
        filters.companyId = 5;
        model.get_triggerState().setValue(new UiState.Trigger<>(filters));
        // Idling the looper runs the work the trigger queued, so the price state has been set by
        // the time it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // If the state is not Success, the cast throws and the test fails instead of reading data.
        List<?> list = (List<?>) ((UiState.Success<?>) model.getPricesState().getValue()).data;
        assertEquals(1, list.size());
        // The one remaining offer is contract 8, the one without the Bearer attribute.
        assertEquals(8, ((TypesViewModel.ProductType) list.get(0)).getProduct().getContractId());
    }
}
