/*
 * Adapts a two-argument callback to WalletChargeViewModel.startCharge, always with the success
 * flag set to true.
 */
package wallet.charge;

import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class ChargeSuccessFunction extends AdaptedFunctionReference implements Function2 {
    public ChargeSuccessFunction(WalletChargeViewModel walletChargeViewModel) {
        super(2, walletChargeViewModel, WalletChargeViewModel.class, "startCharge", "startCharge(IJZ)V", 0);
    }

    @Override
    public final Object invoke(Object l, Object num) {
        long amount = ((Number) l).longValue();
        int transId = ((Number) num).intValue();
        ((WalletChargeViewModel) this.receiver).startCharge(transId, amount, true);
        return Unit.INSTANCE;
    }
}
