/*
 * Runs the card sale coroutine against a BuyViewModel built mostly from objects made by bare, with
 * a BuyRepository whose SpoApiTrs proxy records each request and answers with an empty JSON body.
 * The sale registration and card debit responses are passed in directly, the main looper is idled,
 * and each test then checks the recorded status requests and the view model's last status event.
 * Unconfined dispatchers start the repository and view model work on the calling thread inside
 * runBlocking. The two tests differ only in the debit's success flag: paid with a payment number,
 * or cancelled without one.
 */
package app.sale.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.os.Looper;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DebitEmvResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.SpoApiTrs;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.PaymentTransactionStatusRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;
import retrofit2.Response;
import sale.repository.BuyRepository;

/**
 * A ticket paid by a saved card: once the card debit answers, the sale's payment transaction is
 * reported to the sale server, as paid (with the sale as its payment number) or as cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class CardSalePaymentStatusTest {
    /**
     * Collects each status request in the order sent; JUnit builds a fresh instance for each test,
     * so the list starts empty in both tests.
     */
    private final List<PaymentTransactionStatusRequest> sent = new ArrayList<>();

    private BuyViewModel payByCard(boolean debitSucceeded) throws Exception {
        BuyRepository buy = bare(BuyRepository.class);
        set(buy, "spoApiTrs", Proxy.newProxyInstance(SpoApiTrs.class.getClassLoader(), new Class<?>[]{SpoApiTrs.class}, (p, m, a) -> {
            // The proxy asserts the method name, so a call to any other SpoApiTrs method raises an
            // assertion error inside that call.
            assertEquals("paymentTransactionStatus", m.getName());
            sent.add((PaymentTransactionStatusRequest) a[0]);
            return Response.success(ResponseBody.create("{}", MediaType.get("application/json")));
        }));
        set(buy, "logRepository", new app.logarchive.LogManager(null));
        set(buy, "coroutineScope", Dispatchers.getUnconfined());
        app.location.EncryptedPrefsStore store = new app.location.EncryptedPrefsStore(org.robolectric.RuntimeEnvironment.getApplication());
        // The repository is handed a prefs store that already holds a last pay method before the
        // sale runs.
        store.setLastPayMethod(new app.transactions2.PayMethodType(3, 0, 0, null, null));
        set(buy, "storageManager", store);
        app.instance.UserManager users = bare(app.instance.UserManager.class);
        set(users, "userAccountRepository", bare(pl.fenteto.module.network.repository.UserAccountRepository.class));
        // The clock sync that currentDate() starts is a network edge: its dispatcher runs nothing.
        app.logarchive.TimeRepository time = new app.logarchive.TimeRepository(new app.logarchive.LogManager(null),
                bare(truetime.TrueTimeClient.class), kotlinx.coroutines.ExecutorsKt.from((java.util.concurrent.Executor) task -> { }));
        BuyViewModel model = new BuyViewModel(bare(sale.repository.ProductRepository.class), buy,
                bare(pl.fenteto.module.network.repository.UserDataRepository.class), bare(app.solbenex.TicketHandlerRepository.class),
                bare(pl.fenteto.module.network.repository.UserAccountRepository.class), bare(pl.fenteto.module.network.repository.WalletRepository.class),
                bare(app.domain.WalletTransactionRepository.class), bare(pl.fenteto.module.network.repository.DictionaryRepository.class),
                time, bare(quamedex.utils.TicketUtils.class), users,
                bare(app.discount2.DiscountRepository.class), bare(quamedex.utils.ProductsUtils.class), bare(transactions.TransactionsUseCase.class),
                bare(app.transactions.DictionaryUseCaseFactory.class), bare(menu.MenuNavigator.class), bare(app.location.AuthViewModel.class),
                bare(app.logarchive.CountDownManager.class), bare(app.dates.DateUtils2.class), bare(app.feature.FeatureFlags.class),
                bare(com.google.android.gms.wallet.PaymentsClient.class), bare(app.googlepay.GooglePayRequest.class),
                bare(pl.fenteto.module.network.repository.MMMRepository.class), Dispatchers.getUnconfined());
        // The sale was registered as payment transaction 7; the card debit answers for sale 42.
        Response<SettlementSaleTransResponseV5> registered = Response.success(new SettlementSaleTransResponseV5(null, null, null, null, 7, null, null));
        // The flag is the debit result each test chooses, and 42 is the sale that the paid case
        // expects back as the payment number, in string form.
        Response<DebitEmvResponse> debit = Response.success(new DebitEmvResponse(debitSucceeded, 42, null));
        // runBlocking returns once the coroutine completes; the main looper is then idled so that
        // work posted to the main thread has run before statusState is read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> CardSaleCoroutineKt.CardSaleCoroutine(model, debit, registered, cont));
        shadowOf(Looper.getMainLooper()).idle();
        return model;
    }

    @Test
    public void aPaidCardDebitReportsThePaymentAsPaidWithItsSale() throws Exception {
        BuyViewModel model = payByCard(true);

        // Exactly one status request must be sent for the debit's answer.
        assertEquals(1, sent.size());
        assertEquals("Paid", sent.get(0).getPayTranStatus());
        // 7 comes from the registered sale response, not from the debit.
        assertEquals(Integer.valueOf(7), sent.get(0).getPayTransId());
        assertEquals("42", sent.get(0).getPaymentNumber());
        // The status event sits under statusState's value, in its inner value's action.
        assertEquals(BuyViewModel.BuyEvent.TRANS_DONE, model.statusState.getValue().value.action);
    }

    @Test
    public void aRefusedCardDebitCancelsThePaymentAndShowsTheCardError() throws Exception {
        BuyViewModel model = payByCard(false);

        assertEquals(1, sent.size());
        assertEquals("Canceled", sent.get(0).getPayTranStatus());
        assertEquals(Integer.valueOf(7), sent.get(0).getPayTransId());
        // A refused debit still reports transaction 7 but sends no payment number.
        assertNull(sent.get(0).getPaymentNumber());
        // A refused debit leaves the card payment error as the status event in place of
        // TRANS_DONE.
        assertEquals(BuyViewModel.BuyEvent.ERROR_PAY_BY_CARD, model.statusState.getValue().value.action);
    }
}
