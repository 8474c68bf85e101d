/*
 * Two-argument suspend lambda that starts a BLIK buy-now for a given amount and product name.
 * create copies the captured amount, product name and view model into a fresh instance for each
 * run, and invoke runs that instance's body. The body wraps UPDATE_REGISTER_PRODUCT in a
 * consumable message for eventData. It then passes a new BuyNowByBlik carrying the same amount and
 * product name to s0_2.s.
 */
package wallet.charge;

import androidx.fragment.app.s0_2;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import app.events.w0_2;

import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;

@vc.e_2(c = "pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel$fetchUserAndBuyNowByBlik$1", f = "WalletChargeViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchUserAndBuyNowByBlik extends vc.h_2 implements ad.p_2 {
    public final int amount;
    public final String productName;
    public final WalletChargeViewModel viewModel;

    // The parameter order (amount, name, completion, receiver) differs from the field order, and
    // create must keep it.
    public FetchUserAndBuyNowByBlik(int $amount, String $productName, tc.d_2 $completion, WalletChargeViewModel $receiver) {
        super(2, $completion);
        this.viewModel = $receiver;
        this.productName = $productName;
        this.amount = $amount;
    }

    @Override
    public final tc.d_2<pc.j_2> create(Object value, tc.d_2<?> completion) {
        WalletChargeViewModel $receiver = this.viewModel;
        String productName = this.productName;
        int amount = this.amount;
        return (tc.d_2<pc.j_2>) (tc.d_2) (new FetchUserAndBuyNowByBlik(amount, productName, completion, $receiver));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is only cast to kd.e0_2; its value is not otherwise used.
        return ((FetchUserAndBuyNowByBlik) (Object) create((kd.e0_2) p1, (tc.d_2) p2)).invokeSuspend(pc.j_2.a);
    }



    @Override
    public final Object invokeSuspend(Object $result) {
        w0_2.L($result);
        this.viewModel.eventData.i(new ConsumableValue<>(new ActionMessage<>(WalletChargeViewModel.ChargeStatus.UPDATE_REGISTER_PRODUCT, null)));
        // BuyNowByBlik gets a null completion here.
        s0_2.s(se.a_2.e(this.viewModel), null, 0, new BuyNowByBlik(this.amount, this.productName, null, this.viewModel), 3);
        return pc.j_2.a;
    }
}
