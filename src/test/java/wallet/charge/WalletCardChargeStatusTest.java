/*
 * Runs the collector that handles the card-debit reply of a wallet top-up. The sale repository's
 * transaction API is replaced by a recording proxy, and every other dependency of the view model
 * is given bare or null. After the debit reply is emitted and the main looper drained, the test
 * checks that one payment-status request went out. That request must carry the settlement's
 * transaction id and the debit's number, and the view model must have posted TRANS_DONE.
 */
package wallet.charge;

import static org.junit.Assert.assertEquals;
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
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;
import retrofit2.Response;
import sale.repository.BuyRepository;

/**
 * A wallet top-up paid by a saved card: once the card debit succeeds, the payment transaction is
 * reported to the sale server as paid, and the screen gets TRANS_DONE (its success sheet).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletCardChargeStatusTest {
    @Test
    public void aSuccessfulCardDebitReportsThePaymentAsPaidAndEndsTheTopUp() throws Exception {
        // Every payment-status request the proxy receives, in call order; exactly one is expected.
        List<PaymentTransactionStatusRequest> sent = new ArrayList<>();
        BuyRepository buy = bare(BuyRepository.class);
        set(buy, "spoApiTrs", Proxy.newProxyInstance(SpoApiTrs.class.getClassLoader(), new Class<?>[]{SpoApiTrs.class}, (p, m, a) -> {
            // A call to any other method of the transaction API throws an AssertionError from
            // inside the proxy.
            assertEquals("paymentTransactionStatus", m.getName());
            sent.add((PaymentTransactionStatusRequest) a[0]);
            // A successful reply whose body is an empty JSON object.
            return Response.success(ResponseBody.create("{}", MediaType.get("application/json")));
        }));
        set(buy, "logRepository", new app.logarchive.LogManager(null));
        set(buy, "coroutineScope", Dispatchers.getUnconfined());
        // The configured sale repository goes in second; every other dependency is given bare or
        // as null.
        WalletChargeViewModel model = new WalletChargeViewModel(bare(pl.fenteto.module.network.repository.WalletRepository.class), buy,
                bare(pl.fenteto.module.network.repository.UserAccountRepository.class),
                bare(pl.fenteto.module.network.repository.UserDataRepository.class), null,
                bare(app.logarchive.TimeRepository.class), bare(app.logarchive.CountDownManager.class),
                bare(app.instance.UserManager.class), bare(menu.MenuNavigator.class),
                bare(app.solbenex.TicketHandlerRepository.class), bare(app.googlepay.GooglePayRequest.class),
                bare(com.google.android.gms.wallet.PaymentsClient.class), null,
                bare(sale.repository.SaleTransactionsRepository.class));

        // The top-up was registered as payment transaction 7; the card debit answers sale 42, paid.
        WalletChargeResultCollector debitReply = new WalletChargeResultCollector(model,
                Response.success(new SettlementSaleTransResponseV5(null, null, null, null, 7, null, null)));
        // emit is a suspend function, called from Java with runBlocking's continuation;
        // DebitEmvResponse(true, 42, null) is the debit reply the collector handles.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> debitReply.emit(Response.success(new DebitEmvResponse(true, 42, null)), cont));
        // Runs the tasks queued on the main looper, so work the emit queued there is done before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, sent.size());
        assertEquals("Paid", sent.get(0).getPayTranStatus());
        assertEquals(Integer.valueOf(7), sent.get(0).getPayTransId());
        // The debit's number 42 arrives as an int and is expected as the text "42" in the request.
        assertEquals("42", sent.get(0).getPaymentNumber());
        // getValue() is dereferenced directly, so a missing event fails with a
        // NullPointerException rather than an assertion message.
        assertEquals(WalletChargeViewModel.ChargeStatus.TRANS_DONE, model.eventData.getValue().value.action);
    }
}
