/*
 * Takes the view model built by BuyViewModelSaleRequestTest.model and replaces the BuyRepository's
 * payment API, dispatcher, log manager and user account repository. It also gives the user data a
 * store with fixed first and second names. Every statusState event's action is recorded in order.
 * In the card test, salesV1 registers sale 5 and salesInfoV3 answers NOT_FOUND, so the events must
 * end in the not-found error. In the BLIK test, blikSalesV2 is refused with a 400, which must end
 * in ERROR_REGISTER_BLIK and a crash-report log.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.content.Intent;

import app.logarchive.LogManager;
import app.userstore.UserAccountProtoStore;

import com.google.android.gms.wallet.PaymentData;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SaleInfoResponseV3;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SaleResponseV1;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SpoApiEpc;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketResponseV3;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5;

import retrofit2.Response;
import sale.repository.BuyRepository;

/** Paying for a ticket: the card (Google Pay) payment and the BLIK payment after the sale is registered. */
@RunWith(RobolectricTestRunner.class)
public class BuyViewModelPaymentTest {
    /**
     * Actions in the order statusState delivered them.
     */
    private final List<BuyViewModel.BuyEvent> events = new ArrayList<>();
    /**
     * The three arguments of the salesInfoV3 call, in order.
     */
    private final List<Object> statusAsked = new ArrayList<>();

    private BuyViewModel model(SpoApiEpc epc) throws Exception {
        BuyViewModel model = BuyViewModelSaleRequestTest.model();
        BuyRepository buy = model.getBuyRepository();
        set(buy, "spoApiEpc", epc);
        set(buy, "coroutineScope", Dispatchers.getUnconfined());
        set(buy, "logRepository", new LogManager(new app.ixmenix.AppAnalytics(FirebaseCrashlytics.getInstance(), FirebaseAnalytics.getInstance())));
        set(buy, "userAccountRepository", bare(pl.fenteto.module.network.repository.UserAccountRepository.class));
        UserAccountProtoStore names = bare(UserAccountProtoStore.class);
        set(names, "userFirstNameFlow", FlowKt.flowOf("Jan"));
        set(names, "userSecondNameFlow", FlowKt.flowOf("Nowak"));
        set(UserDataRepository.class, model.getUserDataRepository(), "userAccountProtoStore", names);
        // Registered before the payment runs, so every event it emits is recorded.
        model.statusState.observeForever(event -> events.add(event.value.action));
        return model;
    }

    @Test
    public void aGooglePayTicketWaitsForThePaymentStatusInsteadOfEndingAtOnce() throws Exception {
        SpoApiEpc epc = (SpoApiEpc) Proxy.newProxyInstance(SpoApiEpc.class.getClassLoader(), new Class<?>[]{SpoApiEpc.class}, (p, m, a) -> {
            // Sale 5, 77 and "c1" are the values the status request must carry on, as the
            // assertion below checks.
            if (m.getName().equals("salesV1")) return Response.success(new SaleResponseV1(5, 77, "c1"));
            // Any other method throws, so an unexpected request fails the test.
            if (!m.getName().equals("salesInfoV3")) throw new UnsupportedOperationException(m.getName());
            statusAsked.addAll(Arrays.asList(a[0], a[1], a[2]));
            return Response.success(new SaleInfoResponseV3(5, "NOT_FOUND"));
        });
        BuyViewModel model = model(epc);
        // Builds PaymentData from the JSON the Wallet library reads from this intent extra.
        PaymentData card = PaymentData.getFromIntent(new Intent().putExtra("com.google.android.gms.wallet.PaymentData",
                "{\"paymentMethodData\":{\"tokenizationData\":{\"token\":\"tok\"},\"info\":{\"billingAddress\":{\"address1\":\"Main 1\","
                        + "\"address2\":\"\",\"address3\":\"\",\"locality\":\"Gdansk\",\"postalCode\":\"80-001\",\"countryCode\":\"PL\"}}}}"));
        Response<SettlementSaleTransResponseV5> settled = Response.success(new Gson().fromJson(
                "{\"payTransId\":77,\"paymentLink\":\"link\"}", SettlementSaleTransResponseV5.class));

        // registerPayByCard sits on the Companion and takes the model as its first argument; c is
        // runBlocking's continuation.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> BuyViewModel.Companion.registerPayByCard(model,
                Response.success(new ProductForBasketResponseV3()), settled, card, c));

        // The payment service does not know the sale: the screen shows that, not a bought ticket.
        assertEquals(Arrays.asList(5, 77, "c1"), statusAsked);
        assertEquals(Arrays.asList(BuyViewModel.BuyEvent.UPDATE_PAY_BY_CARD, BuyViewModel.BuyEvent.UPDATE_WAITING_FOR_STATUS,
                BuyViewModel.BuyEvent.ERROR_STATUS_NOT_FOUND), events);
    }

    @Test
    public void aRefusedBlikSaleIsReportedToTheCrashReports() throws Exception {
        SpoApiEpc epc = (SpoApiEpc) Proxy.newProxyInstance(SpoApiEpc.class.getClassLoader(), new Class<?>[]{SpoApiEpc.class}, (p, m, a) -> {
            // Only blikSalesV2 may be called, so the flow must stop at the refused registration
            // without asking for a status.
            if (!m.getName().equals("blikSalesV2")) throw new UnsupportedOperationException(m.getName());
            return Response.error(400, ResponseBody.create("{}", MediaType.get("application/json")));
        });
        BuyViewModel model = model(epc);
        Response<SettlementSaleTransResponseV5> settled = Response.success(new Gson().fromJson(
                "{\"payTransId\":77,\"paymentLink\":\"link\"}", SettlementSaleTransResponseV5.class));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> model.registerBlikTransaction("777123",
                Response.success(new ProductForBasketResponseV3()), settled, c));

        // Only the last event is checked; events before the error are not asserted.
        assertEquals(BuyViewModel.BuyEvent.ERROR_REGISTER_BLIK, events.get(events.size() - 1));
        // Robolectric keeps log lines by tag, so this finds a crash-report line that mentions
        // blikSale.
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream().anyMatch(l -> l.msg.contains("blikSale")));
    }
}
