package wallet.charge;

import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Success callback for the status checker. It starts the charge flagged as successful.
 */
public final class ChargeSuccessFunction extends bd.a_2 implements Function2 {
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
        return Unit.INSTANCE;
    }
}
