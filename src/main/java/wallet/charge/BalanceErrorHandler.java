/*
 * Logs a failure of the wallet balance lookup. This three-argument suspend lambda takes the thrown
 * error as its second argument and logs it through the view model's log repository. It then
 * completes with Unit.
 */
package wallet.charge;

import app.claim.model.ClaimUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel$checkBalance$3", f = "WalletChargeViewModel.kt", l = {}, m = "invokeSuspend")
public final class BalanceErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set only on the fresh copy that invoke builds, from its second argument, and read once by
    // invokeSuspend.
    public Throwable error;
    public final WalletChargeViewModel viewModel;

    public BalanceErrorHandler(WalletChargeViewModel $receiver,
                               Continuation<? super BalanceErrorHandler> $completion) {
        super(3, (Continuation) $completion);
        this.viewModel = $receiver;
    }


    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Continuation completion = (Continuation) p3;
        // Each call builds a new instance bound to the caller's continuation, so two failures
        // never share the error field.
        BalanceErrorHandler balanceErrorHandler = new BalanceErrorHandler(this.viewModel, completion);
        balanceErrorHandler.error = (Throwable) p2;
        return balanceErrorHandler.invokeSuspend(Unit.INSTANCE);
    }




    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the resumed value is a failure; the body has no suspension point and returns
        // Unit directly.
        ResultKt.throwOnFailure($result);
        ClaimUtils.logError("getWalletBalanceAmount error: ", this.error, this.viewModel.getLogRepository(), null);
        return Unit.INSTANCE;
    }
}
