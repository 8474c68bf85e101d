/*
 * Builds a TicketDetailsViewModel over hand-made collaborators and runs canRefund for one ticket,
 * then checks the answer for two sets of sale attributes of the ticket's definition. The ticket
 * (definition 31) is valid from an hour ago until a day ahead, so it is active. The fake tariff
 * server returns terms for definition 31 that allow a refund after activation only. Every
 * dispatcher handed in is Unconfined, so the coroutine work is done by the time runBlocking
 * returns.
 */
package ticketdetails;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.app.Application;

import app.dates.DateUtils2;
import app.instance.UserManager;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.sale.AdditionalAttris;
import app.sale.ProfileDao;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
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

import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.SpoApiTar;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.ResponseRefundAttrisData;
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel;

import quamedex.utils.ProductsUtils;

import retrofit2.Response;

import sale.repository.ProductRepository;

import truetime.TrueTimeClient;

/** The ticket details show the "return ticket" link only for a ticket whose terms allow a refund. */
@RunWith(RobolectricTestRunner.class)
public class TicketRefundLinkTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Returns the model's isLoading value once canRefund has run; saleAttributes is what the fake
     * store hands back for definition 31's orders.
     */
    private boolean linkShown(List<AdditionalAttris> saleAttributes) throws Exception {
        LogManager logs = new LogManager(null);
        // The executor drops every task it is given, so nothing the time repository schedules on
        // it ever runs.
        TimeRepository time = new TimeRepository(logs, TrueTimeClient.build(), ExecutorsKt.from(t -> { }));
        // The xxx pattern writes the zone offset with a colon, e.g. +02:00.
        DateTimeFormatter iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
        ProductResourceV2 ticket = new Gson().fromJson("{\"productId\":5,\"productDefinitionId\":31,\"productDetails\":{\"validFrom\":\""
                + OffsetDateTime.now().minusHours(1).format(iso) + "\",\"validTo\":\""
                + OffsetDateTime.now().plusDays(1).format(iso) + "\"}}", ProductResourceV2.class);
        ResponseRefundAttrisData terms = new Gson().fromJson("{\"_embedded\":{\"sPORefundAttriDataList\":"
                + "[{\"afterActRAvailable\":true,\"beforeActRAvailable\":false}]}}", ResponseRefundAttrisData.class);
        // The proxy answers isMultiTrip with a flow of false and listOrders(31) with
        // saleAttributes. Any other call, and listOrders for any other id, returns null.
        ProfileDao dao = (ProfileDao) Proxy.newProxyInstance(ProfileDao.class.getClassLoader(), new Class<?>[]{ProfileDao.class},
                (p, m, a) -> m.getName().equals("isMultiTrip") ? FlowKt.flowOf(false)
                        : m.getName().equals("listOrders") && a[0].equals(31) ? saleAttributes : null);
        // Allocated without a constructor, so only the four fields set below hold values. The fake
        // SpoApiTar returns the terms only when its first argument is 31, and null otherwise.
        ProductRepository products = bare(ProductRepository.class);
        set(ProductRepository.class, products, "clientSettings", Dispatchers.getUnconfined());
        set(ProductRepository.class, products, "logRepository", logs);
        set(ProductRepository.class, products, "saleDao", dao);
        set(ProductRepository.class, products, "spoApiTar", Proxy.newProxyInstance(SpoApiTar.class.getClassLoader(),
                new Class<?>[]{SpoApiTar.class}, (p, m, a) -> a[0].equals(31) ? Response.success(terms) : null));
        MMMRepository mmm = bare(MMMRepository.class);
        set(MMMRepository.class, mmm, "ioDispatcher", Dispatchers.getUnconfined());
        UserManager users = bare(UserManager.class);
        ProductsUtils utils = new ProductsUtils(products, bare(quamedex.utils.ProductDurations.class), logs, mmm, time, users,
                bare(DateUtils2.class), new app.resources.StringResources(context));
        // Takes the first public constructor that is not synthetic. The loop fills each parameter
        // by its type, and any type not listed gets a bare instance.
        java.lang.reflect.Constructor<?> constructor = java.util.Arrays.stream(TicketDetailsViewModel.class.getConstructors())
                .filter(c -> !c.isSynthetic()).findFirst().get();
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = types[i] == Application.class ? context : types[i] == ProductRepository.class ? products
                    : types[i] == MMMRepository.class ? mmm : types[i] == ProductsUtils.class ? utils
                    : types[i] == kotlinx.coroutines.CoroutineDispatcher.class ? Dispatchers.getUnconfined() : bare(types[i]);
        }
        TicketDetailsViewModel model = (TicketDetailsViewModel) constructor.newInstance(args);
        // Set directly so the model logs to the same LogManager as the other collaborators.
        model.logRepository = logs;

        // runBlocking waits for canRefund, and with Unconfined dispatchers its work runs on this
        // thread.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> RefundEligibilityCoroutineKt.canRefund(model, ticket, cont));
        return model.isLoading().getValue();
    }

    @Test
    public void anActiveTicketWithAnAfterActivationRefundGetsTheLinkUnlessItsOfferRulesReturnsOut() throws Exception {
        // With no sale attributes, the after-activation refund gives true. The single attribute
        // for definition 31 turns the answer to false.
        assertEquals(true, linkShown(Collections.emptyList()));
        assertEquals(false, linkShown(Collections.singletonList(new AdditionalAttris(1, 31, "ZwrTPOP", "1", "B"))));
    }
}
