/*
 * Calls buildUiModel directly and reads the RefundData it publishes. The ticket is valid from
 * tomorrow to the day after, so it has not started, and the terms offer only a before-activation
 * refund of 450. The sale DAO proxy answers by method name. Its getLabelFor text "reduced fare
 * 50%" must become the tariff "Reduced", its first word with a capital letter.
 */
package pl.fenteto.spo.mob.quamedex.ui.product_return;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;

import android.content.Context;

import app.dates.DateUtils2;
import app.instance.UserManager;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.productreturn.RefundData;
import app.sale.ProfileDao;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.RefundForProductsResponse;

import quamedex.utils.ProductsUtils;

import sale.repository.ProductRepository;

import truetime.TrueTimeClient;

/** The return screen's ticket rows: the tariff row holds the sale price's tariff, not a blank. */
@RunWith(RobolectricTestRunner.class)
public class ReturnTicketRowsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theTariffIsTheFirstWordOfThePriceDescriptionAndTheRefundTypeStaysACode() throws Exception {
        LogManager logs = new LogManager(null);
        TimeRepository time = new TimeRepository(logs, TrueTimeClient.build(), ExecutorsKt.from(t -> { }));
        DateTimeFormatter iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
        // validFrom is one day ahead, so the ticket is not active yet and the before-activation
        // path is taken.
        ProductResourceV2 ticket = new Gson().fromJson("{\"productId\":5,\"productDefinitionId\":31,\"saleItemId\":12,"
                + "\"salePrice\":500,\"productDescription\":\"Single 20 min\",\"productDetails\":{\"validFrom\":\""
                + OffsetDateTime.now().plusDays(1).format(iso) + "\",\"validTo\":\"" + OffsetDateTime.now().plusDays(2).format(iso)
                + "\"}}", ProductResourceV2.class);
        // Only before-activation fields are given; the after-activation ones stay at their
        // defaults.
        RefundForProductsResponse terms = new Gson().fromJson("{\"productDefinitionId\":31,\"salePrice\":500,\"refundAttriData\":"
                + "[{\"beforeActRAvailable\":true,\"refundAmountBefActR\":450}]}", RefundForProductsResponse.class);
        ProductRepository products = bare(ProductRepository.class);
        // The field is written by reflection, the same way the set helper does in the other tests.
        Field f = ProductRepository.class.getDeclaredField("clientSettings");
        f.setAccessible(true);
        f.set(products, Dispatchers.getUnconfined());
        f = ProductRepository.class.getDeclaredField("saleDao");
        f.setAccessible(true);
        // isMultiTrip gets a flow of false, getLabelFor gets the price label and getValueFor gets
        // the description. Any other method declared to return a List gets an empty list, and
        // everything else gets null.
        f.set(products, Proxy.newProxyInstance(ProfileDao.class.getClassLoader(), new Class<?>[]{ProfileDao.class},
                (p, m, a) -> m.getName().equals("isMultiTrip") ? FlowKt.flowOf(false)
                        : m.getName().equals("getLabelFor") ? "reduced fare 50%"
                        : m.getName().equals("getValueFor") ? "Valid 20 minutes"
                        : m.getReturnType() == java.util.List.class ? Collections.emptyList() : null));
        ProductsUtils utils = new ProductsUtils(products, bare(quamedex.utils.ProductDurations.class), logs,
                bare(pl.fenteto.module.network.repository.MMMRepository.class), time, bare(UserManager.class), bare(DateUtils2.class),
                new app.resources.StringResources(context));
        ProductReturnViewModel model = new ProductReturnViewModel(products, utils, bare(pl.fenteto.module.network.repository.CiCoRepository.class),
                bare(pl.fenteto.module.network.repository.WalletRepository.class), bare(app.location.AuthViewModel.class),
                bare(UserManager.class), bare(app.solbenex.TicketHandlerRepository.class), bare(sale.repository.BannerRepository.class));
        model.logRepository = logs;

        // A suspend function is called from Java by passing the continuation c; runBlocking
        // returns only after buildUiModel finishes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> model.buildUiModel(ticket, terms, c));

        RefundData offer = (RefundData) model.getResultLiveData().getValue().value.data;
        assertEquals("Single 20 min", offer.titleTicket);
        // Taken from "reduced fare 50%": the first word, capitalised, not the whole label and not
        // a blank.
        assertEquals("Reduced", offer.tariff);
        // The code for a before-activation refund; the active ticket in ProductReturnOfferTest
        // gets "RefundAA".
        assertEquals("RefundBA", offer.reason);
        assertEquals("Valid 20 minutes", offer.fullDescription);
    }
}
