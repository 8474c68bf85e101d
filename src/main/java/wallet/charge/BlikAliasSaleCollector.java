/*
 * Turns each registration response from an upstream flow into a BLIK sale-by-alias request and
 * runs it. For every emitted Retrofit response it posts UPDATE_REGISTER_BLIK. It then builds the
 * sale, customer and alias parts from the response body, the stored amount, the view model's
 * currency and the email from the token. The resulting flow is collected with BlikSaleErrorHandler
 * catching errors and PaymentStatusCollector receiving values, both given the same response.
 */
package wallet.charge;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import retrofit2.Response;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikSaleByAliasesRequestV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5;
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;

import sale.repository.BlikSaleByAliasCoroutineKt;
import sale.repository.BuyRepository;

public final class BlikAliasSaleCollector<T> implements FlowCollector {
    /**
     * May be null; the alias is then sent with an empty key.
     */
    public final BlikAliasesResponseV1.Pair aliasPair;
    public final WalletChargeViewModel viewModel;
    public final int amount;

    public BlikAliasSaleCollector(WalletChargeViewModel $receiver, BlikAliasesResponseV1.Pair pair, int $amount) {
        this.viewModel = $receiver;
        this.aliasPair = pair;
        this.amount = $amount;

    }



    @Override
    public final Object emit(Object value, Continuation completion) {
        Response response = (Response) value;
        this.viewModel.eventData.postValue(new ConsumableValue<>(new ActionMessage<>(WalletChargeViewModel.ChargeStatus.UPDATE_REGISTER_BLIK, null)));
        BuyRepository buyRepository = this.viewModel.buyRepository;
        BlikAliasesResponseV1.Pair pair = aliasPair;
        int amount = this.amount;
        // Fallback label when the body or its payTransId is missing; for example, payTransId 42
        // gives the label "42".
        String label = "product";
        SettlementSaleTransResponseV5 settlementSaleTransResponseV5 = (SettlementSaleTransResponseV5) response.body();
        if (settlementSaleTransResponseV5 != null) {
            Integer payTransId = settlementSaleTransResponseV5.getPayTransId();
            if (payTransId != null) {
                label = String.valueOf(payTransId);
            }
        }
        SettlementSaleTransResponseV5 body = (SettlementSaleTransResponseV5) response.body();
        // String.valueOf on a null link yields the text "null", so the sale always gets a non-null
        // string.
        String paymentLink = String.valueOf(body != null ? body.getPaymentLink() : null);
        BlikSaleByAliasesRequestV2.Sale sale = new BlikSaleByAliasesRequestV2.Sale(Integer.valueOf(amount), this.viewModel.currencyCode, label, paymentLink);
        // The customer part always carries the fixed loopback address.
        BlikSaleByAliasesRequestV2.Customer customer = new BlikSaleByAliasesRequestV2.Customer("127.0.0.1");
        String email = this.viewModel.userAccountRepository.fetchEmailFromToken();
        // A null pair or a null key both become the empty string.
        String key = pair != null ? pair.getKey() : null;
        String aliasKey = key == null ? "" : key;
        BlikSaleByAliasesRequestV2.Alias alias1 = new BlikSaleByAliasesRequestV2.Alias(email, "UID", aliasKey);
        BlikSaleByAliasesRequestV2 request = new BlikSaleByAliasesRequestV2(sale, customer, alias1);
        // The sale flow runs upstream in the context the repository supplies.
        Flow saleFlow = FlowKt.flowOn(BlikSaleByAliasCoroutineKt.blikSaleByAlias(buyRepository, request), buyRepository.getCoroutineScope());
        // A new error handler is built for each emitted response, with a null completion until the
        // catch operator invokes it.
        Flow catchingFlow = FlowCatch.catchErrors(saleFlow, new BlikSaleErrorHandler(this.viewModel, response, null));
        Object result = catchingFlow.collect(new PaymentStatusCollector<>(this.viewModel, response), completion);
        // Passes the suspension marker through when collecting suspends; otherwise it returns
        // Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}
