package wallet.charge;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import retrofit2.Response;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5;
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel$paymentByCard$1$2$1", f = "WalletChargeViewModel.kt", l = {}, m = "invokeSuspend")
public final class PaymentByCardErrorContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Response<SettlementSaleTransResponseV5> result;
    public final WalletChargeViewModel model;

    public PaymentByCardErrorContinuation(WalletChargeViewModel walletChargeViewModel, Response<SettlementSaleTransResponseV5> appsResult, Continuation<? super PaymentByCardErrorContinuation> continuation) {
        super(3, (Continuation) continuation);
        this.model = walletChargeViewModel;
        this.result = appsResult;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object obj) {
        Continuation continuation = (Continuation) obj;
        // Each invocation builds a fresh instance. The collector and throwable arguments are
        // ignored.
        return new PaymentByCardErrorContinuation(this.model, this.result, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.model.getLogRepository().log("Wallet charge cardSale ERROR_PAY_BY_CARD ", null);
        WalletChargeViewModel walletChargeViewModel = this.model;
        SettlementSaleTransResponseV5 response = this.result.body();
        Integer payTransId;
        int transId;
        // A missing response or payTransId falls back to -1.
        if (response != null && (payTransId = response.getPayTransId()) != null) {
            transId = payTransId;
        } else {
            transId = -1;
        }
        // The sale id is always -1L here and success is false, since no card sale result exists on
        // this path.
        walletChargeViewModel.startCharge(transId, -1L, false);
        this.model.eventData.i(new ConsumableValue<>(new ActionMessage<>(WalletChargeViewModel.ChargeStatus.ERROR_PAY_BY_CARD, null)));
        return Unit.INSTANCE;
    }
}
