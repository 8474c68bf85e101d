package wallet.charge;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.s0_2;

import app.paymethod.ChoosePayMethodFragment;
import x5.lb_2;
import z5.e8_2;

/**
 * One listener class serves two buttons, chosen by index.
 */
public final class WalletChargeClickListener implements View.OnClickListener {
    public final int index;
    public final WalletChargeFragment fragment;

    public WalletChargeClickListener(WalletChargeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any index other than 0 opens the pay method chooser with USE_EWALLET false. The tag
        // string is the same in both calls below.
        if (this.index != 0) {
            WalletChargeFragment fragment = this.fragment;
            int ZERO = WalletChargeFragment.ZERO;
            bd.l_2.f(fragment, "this$0");
            ChoosePayMethodFragment choosePayMethod = new ChoosePayMethodFragment();
            pc.e_2[] pairArray = new pc.e_2[]{
                    new pc.e_2<>("USE_EWALLET", Boolean.FALSE)
            };
            Bundle bundle = e8_2.b(pairArray);

            choosePayMethod.T0(bundle);
            choosePayMethod.e1(fragment.b0(), "ChoosePayMethodFragment");
            lb_2.k(choosePayMethod, "ChoosePayMethodFragment",
                    new PayMethodResultCallback(fragment));
        } else {
            WalletChargeFragment fragment = this.fragment;
            int ZERO = WalletChargeFragment.ZERO;
            bd.l_2.f(fragment, "this$0");
            // Index 0 starts WalletChargeLaunchBlock within the fragment's k0 scope instead.
            s0_2.s(e.a_2.f(fragment.k0()), null, 0, new WalletChargeLaunchBlock(fragment, null), 3);
        }
    }
}
