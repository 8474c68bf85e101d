/*
 * Error handler for the one-click BLIK purchase. When invoked it uses only its third argument, as
 * the continuation. Its body wraps ERROR_REGISTER_TRANSACTION in a consumable message for the view
 * model's eventData and then logs the failure through the log repository.
 */
package wallet.charge;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import app.events.w0_2;

import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;

@vc.e_2(c = "pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel$buyByBlikOneClick$2", f = "WalletChargeViewModel.kt", l = {}, m = "invokeSuspend")
public final class BuyByBlikOneClickErrorHandler extends vc.h_2 implements ad.q_2 {
    public final WalletChargeViewModel viewModel;

    public BuyByBlikOneClickErrorHandler(WalletChargeViewModel $receiver,
                                         tc.d_2<? super BuyByBlikOneClickErrorHandler> $completion) {
        super(3, (tc.d_2) $completion);
        this.viewModel = $receiver;
    }


    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The first two arguments, including any error, are ignored; a fresh instance runs the
        // body on the given continuation.
        return new BuyByBlikOneClickErrorHandler(this.viewModel, (tc.d_2) p3).invokeSuspend(pc.j_2.a);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        w0_2.L($result);
        this.viewModel.eventData.i(new ConsumableValue<>(new ActionMessage<>(WalletChargeViewModel.ChargeStatus.ERROR_REGISTER_TRANSACTION, null)));
        this.viewModel.getLogRepository().logError("Wallet charge buyByBlikOneClick ERROR_REGISTER_TRANSACTION", null);
        return pc.j_2.a;
    }
}
