/*
 * Error branch of the BLIK sale-by-alias flow, attached through FlowCatch.catchErrors. When
 * invoked it ignores the thrown error and uses only the continuation, rebuilding itself around the
 * captured view model and registration response. The body logs the failure, restarts the charge as
 * unsuccessful with the main transaction id, and then posts ERROR_REGISTER_BLIK.
 */
package wallet.charge;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import retrofit2.Response;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5;
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel$buyByBlikOneClick$3$1", f = "WalletChargeViewModel.kt", l = {}, m = "invokeSuspend")
public final class BlikSaleErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final WalletChargeViewModel viewModel;
    // Registration response whose body supplies the main transaction id; the body may be null.
    public final Response<SettlementSaleTransResponseV5> response;

    public BlikSaleErrorHandler(WalletChargeViewModel $receiver,
                                Response<SettlementSaleTransResponseV5> $response,
                                Continuation<? super BlikSaleErrorHandler> $completion) {
        super(3, (Continuation) $completion);
        this.viewModel = $receiver;
        this.response = $response;
    }


    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Continuation completion = (Continuation) p3;
        // A new instance per failure, bound to the given continuation; the error in the second
        // argument is not kept.
        BlikSaleErrorHandler blikSaleErrorHandler = new BlikSaleErrorHandler(this.viewModel, this.response, completion);
        return blikSaleErrorHandler.invokeSuspend(Unit.INSTANCE);
    }



    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        this.viewModel.getLogRepository().logError("Wallet charge blikSaleByAlias ERROR_REGISTER_TRANSACTION", null);
        // -1 marks a missing body or mainTransId; for example, mainTransId 17 passes 17 instead.
        int intValue = -1;
        WalletChargeViewModel viewModel = this.viewModel;
        SettlementSaleTransResponseV5 settlementSaleTransResponseV5 = this.response.body();
        if (settlementSaleTransResponseV5 != null) {
            Integer mainTransId = settlementSaleTransResponseV5.getMainTransId();
            if (mainTransId != null) {
                intValue = mainTransId.intValue();
            }
        }
        // Runs before the event is posted, with amount -1 and the success flag false.
        viewModel.startCharge(intValue, -1L, false);
        this.viewModel.eventData.postValue(new ConsumableValue<>(new ActionMessage<>(WalletChargeViewModel.ChargeStatus.ERROR_REGISTER_BLIK, null)));
        return Unit.INSTANCE;
    }
}
