package wallet.charge;

import app.claim.model.ClaimUtils;

import app.events.w0_2;

import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;

/**
 * Error handler for the balance check. It only logs the failure, so no UI event is posted.
 */
@vc.e_2(c = "pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel$checkBalance$3", f = "WalletChargeViewModel.kt", l = {}, m = "invokeSuspend")
public final class BalanceErrorHandler extends vc.h_2 implements ad.q_2 {
    public Throwable error;
    public final WalletChargeViewModel viewModel;

    public BalanceErrorHandler(WalletChargeViewModel $receiver,
                               tc.d_2<? super BalanceErrorHandler> $completion) {
        super(3, (tc.d_2) $completion);
        this.viewModel = $receiver;
    }


    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        tc.d_2 completion = (tc.d_2) p3;
        BalanceErrorHandler balanceErrorHandler = new BalanceErrorHandler(this.viewModel, completion);
        // The second argument is the thrown error. It is stored on the fresh instance before
        // running because invokeSuspend reads it.
        balanceErrorHandler.error = (Throwable) p2;
        return balanceErrorHandler.invokeSuspend(pc.j_2.a);
    }




    @Override
    public final Object invokeSuspend(Object $result) {
        w0_2.L($result);
        ClaimUtils.logError("getWalletBalanceAmount error: ", this.error, this.viewModel.getLogRepository(), null);
        return pc.j_2.a;
    }
}
