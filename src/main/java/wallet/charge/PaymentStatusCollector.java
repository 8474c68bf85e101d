/*
 * Collects the ids emitted by the BLIK sale-by-alias flow. Each emit posts
 * UPDATE_WAITING_FOR_STATUS and builds a StatusTransactionChecker. The checker gets the emitted
 * id, the registration response's payTransId, the view model's scope and buy repository, and
 * ChargeSuccessFunction and OnStatusErrorFunction as callbacks.
 */
package wallet.charge;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5;
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.status_checker.StatusTransactionChecker;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import retrofit2.Response;

public final class PaymentStatusCollector<T> implements FlowCollector {
    public final WalletChargeViewModel viewModel;
    public final Response<SettlementSaleTransResponseV5> response;

    public PaymentStatusCollector(WalletChargeViewModel $receiver, Response<SettlementSaleTransResponseV5> $response) {
        this.viewModel = $receiver;
        this.response = $response;
    }



    @Override
    public final Object emit(Object value, Continuation $completion) {
        Integer id = (Integer) value;
        this.viewModel.eventData.postValue(new ConsumableValue<>(new ActionMessage<>(WalletChargeViewModel.ChargeStatus.UPDATE_WAITING_FOR_STATUS, null)));
        // A null id becomes -1, widened to long; for example, 55 gives 55L.
        long id1 = (long) (id != null ? id.intValue() : -1);
        SettlementSaleTransResponseV5 settlementSaleTransResponseV5 = this.response.body();
        // -1 when the body or its payTransId is missing.
        int transId = -1;
        if (settlementSaleTransResponseV5 != null) {
            Integer payTransId = settlementSaleTransResponseV5.getPayTransId();
            if (payTransId != null) {
                transId = payTransId;
            }
        }

        // The instance is not kept here; it is given the view model scope and two callbacks that
        // report success or failure back to the view model.
        new StatusTransactionChecker(id1, transId, ViewModelKt.getViewModelScope(this.viewModel), this.viewModel.buyRepository, new ChargeSuccessFunction(viewModel), new OnStatusErrorFunction(viewModel));
        return Unit.INSTANCE;
    }
}
