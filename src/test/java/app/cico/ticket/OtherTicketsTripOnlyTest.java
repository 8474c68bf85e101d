/*
 * Builds OtherTicketsViewModel by hand from bare instances and dynamic proxies, runs
 * setOfValidations for a trip and one ticket, and reads the event posted to the tickets LiveData.
 * The sale DAO proxy returns only empty results, and the validation API proxy answers every call
 * with an empty success. With those inputs the test expects SET_OF_VALIDATION_ERROR.
 */
package app.cico.ticket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.os.Looper;

import app.instance.UserManager;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.sale.ProfileDao;
import app.transactions2.TripData;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.SpoApiVal;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel;

import retrofit2.Response;

import sale.repository.ProductRepository;

import truetime.TrueTimeClient;

/**
 * Other tickets opened for a ride (trip data) without an offline-identified vehicle: picking a
 * multi-trip ticket runs the validation without a ticket selection.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherTicketsTripOnlyTest {

    @Test
    public void aTicketWithoutCatalogueContractReportsAValidationErrorWhenNoVehicleWasSelected() throws Exception {
        // The TimeRepository gets an executor that drops every task, so no work dispatched through
        // it ever runs.
        LogManager logs = new LogManager(null);
        TimeRepository time = new TimeRepository(logs, TrueTimeClient.build(), ExecutorsKt.from(t -> { }));
        // Only saleDao is filled in: observeByKeys returns a flow of one empty list, and every
        // other DAO method returns an empty list.
        ProductRepository products = bare(ProductRepository.class);
        // No sale attributes for the product and no catalogue offer for its sale item.
        set(ProductRepository.class, products, "saleDao", Proxy.newProxyInstance(ProfileDao.class.getClassLoader(),
                new Class<?>[]{ProfileDao.class}, (p, m, a) -> m.getName().equals("observeByKeys")
                        ? FlowKt.flowOf(Collections.emptyList()) : Collections.emptyList()));
        // The repository's userManager is the same bare UserManager passed to the model, and
        // spoApiVal answers every method with Response.success(null).
        CiCoRepository cico = bare(CiCoRepository.class);
        UserManager users = bare(UserManager.class);
        set(CiCoRepository.class, cico, "userManager", users);
        set(CiCoRepository.class, cico, "spoApiVal", Proxy.newProxyInstance(SpoApiVal.class.getClassLoader(),
                new Class<?>[]{SpoApiVal.class}, (p, m, a) -> Response.success(null)));
        OtherTicketsViewModel model = new OtherTicketsViewModel(products, cico, users,
                bare(app.solbenex.TicketHandlerRepository.class), bare(quamedex.utils.ProductsUtils.class), time,
                bare(pl.fenteto.module.network.repository.MMMRepository.class), bare(menu.MenuNavigator.class),
                bare(app.filter2.FilterState.class), bare(app.logarchive.CountDownManager.class),
                bare(sale.repository.TicketIconResolver.class), bare(app.feature.FeatureFlags.class));
        // The trip data carries a line, a ride and a stop but no offline-identified vehicle; the
        // ticket's saleItemId 12 finds nothing in the empty DAO.
        TripData trip = new Gson().fromJson("{\"lineCode\":\"7\",\"rideId\":5,\"stopName\":\"Rynek\"}", TripData.class);
        ProductResourceV2 ticket = new Gson().fromJson("{\"productId\":5,\"pgid\":\"P-5\",\"productDefinitionId\":31,"
                + "\"saleItemId\":12}", ProductResourceV2.class);

        // runBlocking waits for the suspending setOfValidations to return before the looper is
        // idled.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> OtherTicketsStartCoroutineKt.setOfValidations(model, trip, ticket, 1, cont));
        // Runs any LiveData update queued on the main thread before the value is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(OtherTicketsViewModel.Event.SET_OF_VALIDATION_ERROR, model.getTicketsLiveData().getValue().value.action);
    }
}
