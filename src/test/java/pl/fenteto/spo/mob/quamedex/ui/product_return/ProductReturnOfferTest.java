/*
 * Runs ProductFetchFlow for product 5 and account 77, then checks the refund request it sends and
 * the RefundData it publishes. The ProductRepository's products field holds one ticket, and its
 * refund API and sale DAO are proxies. The ticket is valid from yesterday to tomorrow, so it is
 * active now and the after-activation terms apply: a 300 refund of the 500 price. CiCoRepository
 * and ProductsUtils share the same TimeRepository, user manager and log manager.
 */
package pl.fenteto.spo.mob.quamedex.ui.product_return;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import static testsupport.TestObjects.signIn;

import android.content.Context;

import app.dates.DateUtils2;
import app.instance.UserManager;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.model2.ActionMessage;
import app.productreturn.ProductReturnFlowCallsKt;
import app.productreturn.RefundData;
import app.sale.ProfileDao;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.RefundForProductsRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.RefundForProductsResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.SpoApiEpi;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.SpoApiVal;

import quamedex.utils.ProductsUtils;

import retrofit2.Response;

import sale.repository.ProductRepository;

import truetime.TrueTimeClient;

/** The return screen's offer: the shown ticket and its refund terms, asked for the user's account. */
@RunWith(RobolectricTestRunner.class)
public class ProductReturnOfferTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private static <T> T api(Class<T> type, java.util.function.Function<Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer.apply(a));
    }

    @Test
    public void anActiveTicketIsOfferedWithItsAfterActivationRefund() throws Exception {
        signIn(context, "{\"clientAccountId\":77}");
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(UserAccountRepository.class, accounts, "context", context);
        UserManager users = bare(UserManager.class);
        set(UserManager.class, users, "userAccountRepository", accounts);
        LogManager logs = new LogManager(null);
        // The executor drops every task it is given, so nothing this TimeRepository schedules ever
        // runs.
        TimeRepository time = new TimeRepository(logs, TrueTimeClient.build(), ExecutorsKt.from(t -> { }));
        // The "xxx" offset gives the "+02:00" form. Building the dates from now keeps the ticket
        // active whenever the test runs.
        DateTimeFormatter iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
        ProductResourceV2 ticket = new Gson().fromJson("{\"productId\":5,\"codedPGID\":\"C-5\",\"pgid\":\"P-5\","
                + "\"productDefinitionId\":31,\"saleItemId\":12,\"salePrice\":500,\"productDescription\":\"Single 20 min\","
                + "\"productDetails\":{\"validFrom\":\"" + OffsetDateTime.now().minusDays(1).format(iso)
                + "\",\"validTo\":\"" + OffsetDateTime.now().plusDays(1).format(iso) + "\"}}", ProductResourceV2.class);
        // Both kinds of terms are present, after activation available at 300 and before activation
        // unavailable at 450, so the active ticket must pick the after-activation entry.
        RefundForProductsResponse terms = new Gson().fromJson("{\"productDefinitionId\":31,\"salePrice\":500,\"refundAttriData\":"
                + "[{\"afterActRAvailable\":true,\"refundAmountAfterActR\":300,\"beforeActRAvailable\":false,"
                + "\"refundAmountBefActR\":450}]}", RefundForProductsResponse.class);
        List<Object> asked = new ArrayList<>();

        ProductRepository products = bare(ProductRepository.class);
        set(ProductRepository.class, products, "products", Collections.singletonList(ticket));
        set(ProductRepository.class, products, "clientSettings", Dispatchers.getUnconfined());
        set(ProductRepository.class, products, "logRepository", logs);
        set(ProductRepository.class, products, "spoApiEpi", api(SpoApiEpi.class, a -> { asked.add(a[0]); return Response.success(terms); }));
        set(ProductRepository.class, products, "saleDao", api(ProfileDao.class, a -> a == null ? null
                : a.length == 1 && a[0].equals(31) ? FlowKt.flowOf(false) : a.length == 1 ? Collections.emptyList()
                : a[0].equals(12) && a.length == 2 ? "Valid 20 minutes" : null));
        CiCoRepository cico = bare(CiCoRepository.class);
        set(CiCoRepository.class, cico, "timeRepository", time);
        set(CiCoRepository.class, cico, "userManager", users);
        set(CiCoRepository.class, cico, "spoApiVal", api(SpoApiVal.class, a -> Response.success(null)));
        ProductsUtils utils = new ProductsUtils(products, bare(quamedex.utils.ProductDurations.class), logs,
                bare(pl.fenteto.module.network.repository.MMMRepository.class), time, users, bare(DateUtils2.class),
                new app.resources.StringResources(context));
        ProductReturnViewModel model = new ProductReturnViewModel(products, utils, cico,
                bare(pl.fenteto.module.network.repository.WalletRepository.class), bare(app.location.AuthViewModel.class),
                users, bare(app.solbenex.TicketHandlerRepository.class), bare(sale.repository.BannerRepository.class));
        model.logRepository = logs;

        // Product 5 and account 77 match the ticket's productId and the signed-in clientAccountId.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, ProductReturnFlowCallsKt.ProductFetchFlow(model, 5, 77, null));

        // Exactly one request, with account 77, coded and plain PGIDs, definition 31 and price
        // 500, all taken from the ticket and the signed-in account.
        assertEquals(Collections.singletonList(new RefundForProductsRequest(77, "C-5", "P-5", 31, 500)), asked);
        ActionMessage<?> result = model.getResultLiveData().getValue().value;
        assertEquals(ProductReturnViewModel.ResultType.PRODUCT, result.action);
        RefundData offer = (RefundData) result.data;
        assertEquals(true, offer.refundAvailable);
        assertEquals(300, offer.amount);
        // The balance is the 500 sale price minus the 300 refund.
        assertEquals(200, offer.refundBalance);
        // The reason stays a code; the not-yet-active ticket in ReturnTicketRowsTest gets
        // "RefundBA" instead.
        assertEquals("RefundAA", offer.reason);
        assertEquals("C-5", offer.codedPgid);
        assertEquals("P-5", offer.pgid);
        // The description comes from the DAO's two-argument answer for sale item 12.
        assertEquals("Valid 20 minutes", offer.fullDescription);
    }
}
