/*
 * Three-argument suspend callback that ignores its first two arguments: invoke builds a fresh
 * instance with the same view model and settlement result, keeping only the continuation, and runs
 * it. invokeSuspend logs a fixed line, calls startCharge with the settlement's pay-transaction id,
 * a sale id of -1 and success false, and then posts an ERROR_PAY_BY_CARD event.
 */
package wallet.charge;

import app.events.w0_2;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5;
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;

@vc.e_2(c = "pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel$paymentByCard$1$2$1", f = "WalletChargeViewModel.kt", l = {}, m = "invokeSuspend")
public final class PaymentByCardErrorContinuation extends vc.h_2 implements ad.q_2 {
    public final rp.a0_2<SettlementSaleTransResponseV5> result;
    public final WalletChargeViewModel model;

    public PaymentByCardErrorContinuation(WalletChargeViewModel walletChargeViewModel, rp.a0_2<SettlementSaleTransResponseV5> appsResult, tc.d_2<? super PaymentByCardErrorContinuation> continuation) {
        super(3, (tc.d_2) continuation);
        this.model = walletChargeViewModel;
        this.result = appsResult;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object obj) {
        tc.d_2 continuation = (tc.d_2) obj;
        return new PaymentByCardErrorContinuation(this.model, this.result, continuation).invokeSuspend(pc.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w0_2.L(obj);
        this.model.getLogRepository().log("Wallet charge cardSale ERROR_PAY_BY_CARD ", null);
        WalletChargeViewModel walletChargeViewModel = this.model;
        SettlementSaleTransResponseV5 response = this.result.b;
        Integer payTransId;
        int transId;
        // A null settlement response or a null getPayTransId() gives transId -1.
        if (response != null && (payTransId = response.getPayTransId()) != null) {
            transId = payTransId;
        } else {
            transId = -1;
        }
        // Unlike PaymentByCardCollector, no debit response is read here, so the sale id is always
        // -1L.
        walletChargeViewModel.startCharge(transId, -1L, false);
        this.model.eventData.i(new ConsumableValue<>(new ActionMessage<>(WalletChargeViewModel.ChargeStatus.ERROR_PAY_BY_CARD, null)));
        return pc.j_2.a;
    }
}
