/*
 * Flow collector that turns the card debit response into a startCharge call on the view model.
 * emit takes the success path only when result.d() is true and the DebitEmvResponse in b passes a
 * check against Boolean.TRUE. Both paths read the sale id from that response and the
 * pay-transaction id from the settlement result given at construction, each -1 when missing. They
 * pass both ids to startCharge with a matching success flag. The failure path also posts an
 * ERROR_PAY_BY_CARD event and writes a log line.
 */
package wallet.charge;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DebitEmvResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5;
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;

public final class PaymentByCardCollector<T> implements nd.g_2 {
    public final WalletChargeViewModel viewModel;
    public final rp.a0_2<SettlementSaleTransResponseV5> result;

    public PaymentByCardCollector(WalletChargeViewModel viewModel, rp.a0_2<SettlementSaleTransResponseV5> appsResult) {
        this.viewModel = viewModel;
        this.result = appsResult;
    }

    @Override
    public final Object emit(Object obj, tc.d_2 completion) {
        rp.a0_2 result = (rp.a0_2) obj;
        boolean successful = result.d();
        // Stays -1 unless the settlement result and its getPayTransId() are both non-null.
        int payTransId = -1;
        if (successful) {
            DebitEmvResponse body = (DebitEmvResponse) result.b;
            // A null response skips the check and leads to the failure path.
            if (body != null ? bd.l_2.a(body.getSuccess(), Boolean.TRUE) : false) {
                WalletChargeViewModel viewModel = this.viewModel;
                DebitEmvResponse successBody = (DebitEmvResponse) result.b;
                Integer idSale;
                int idSaleValue;
                if (successBody != null && (idSale = successBody.getIdSale()) != null) {
                    idSaleValue = idSale;
                } else {
                    idSaleValue = -1;
                }
                // Example: a response without idSale gives saleId -1L.
                long saleId = idSaleValue;
                SettlementSaleTransResponseV5 response = this.result.b;
                if (response != null) {
                    Integer transId = response.getPayTransId();
                    if (transId != null) {
                        payTransId = transId;
                    }
                }
                viewModel.startCharge(payTransId, saleId, true);
                return pc.j_2.a;
            }
        }
        WalletChargeViewModel viewModel2 = this.viewModel;
        DebitEmvResponse body = (DebitEmvResponse) result.b;
        Integer idSale2;
        int idSaleValue;
        if (body != null && (idSale2 = body.getIdSale()) != null) {
            idSaleValue = idSale2;
        } else {
            idSaleValue = -1;
        }
        long saleId = idSaleValue;
        SettlementSaleTransResponseV5 response = this.result.b;
        if (response != null) {
            Integer transId = response.getPayTransId();
            if (transId != null) {
                payTransId = transId;
            }
        }
        viewModel2.startCharge(payTransId, saleId, false);
        // Set only on the failure path, after startCharge has been called with false.
        this.viewModel.eventData.i(new ConsumableValue<>(new ActionMessage<>(WalletChargeViewModel.ChargeStatus.ERROR_PAY_BY_CARD, null)));
        this.viewModel.getLogRepository().log("Wallet charge addAmountToWallet ERROR_PAY_BY_CARD ", null);
        return pc.j_2.a;
    }
}
