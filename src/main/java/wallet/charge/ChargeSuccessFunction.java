package wallet.charge;

import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;

/**
 * Success callback for the status checker. It starts the charge flagged as successful.
 */
public final class ChargeSuccessFunction extends bd.a_2 implements ad.p_2 {
    public ChargeSuccessFunction(WalletChargeViewModel walletChargeViewModel) {
        super(walletChargeViewModel, WalletChargeViewModel.class);
    }

    /**
     * Arguments arrive as (amount, transId), but startCharge takes the id first.
     */
    @Override
    public final Object invoke(Object l, Object num) {
        long amount = ((Number) l).longValue();
        int transId = ((Number) num).intValue();
        ((WalletChargeViewModel) q).startCharge(transId, amount, true);
        return pc.j_2.a;
    }
}
