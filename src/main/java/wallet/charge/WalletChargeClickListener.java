/*
 * Click listener whose action depends on the index given at construction. A non-zero index shows a
 * ChoosePayMethodFragment dialog in the fragment's child fragment manager, with USE_EWALLET set to
 * false. The dialog's result, under the ChoosePayMethodFragment key, goes to a
 * PayMethodResultCallback for the same WalletChargeFragment.
 */
package wallet.charge;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.paymethod.ChoosePayMethodFragment;

public final class WalletChargeClickListener implements View.OnClickListener {
    public final int index;
    public final WalletChargeFragment fragment;

    public WalletChargeClickListener(WalletChargeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.index != 0) {
            WalletChargeFragment fragment = this.fragment;
            int ZERO = WalletChargeFragment.ZERO;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ChoosePayMethodFragment choosePayMethod = new ChoosePayMethodFragment();
            Pair[] pairArray = new Pair[]{
                    new Pair<>("USE_EWALLET", Boolean.FALSE)
            };
            Bundle bundle = BundleKt.bundleOf(pairArray);

            choosePayMethod.setArguments(bundle);
            choosePayMethod.show(fragment.getChildFragmentManager(), "ChoosePayMethodFragment");
            // The result key matches the dialog tag used in show just above.
            FragmentKt.setFragmentResultListener(choosePayMethod, "ChoosePayMethodFragment",
                    new PayMethodResultCallback(fragment));
        } else {
            WalletChargeFragment fragment = this.fragment;
            int ZERO = WalletChargeFragment.ZERO;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Index 0 starts WalletChargeLaunchBlock within the fragment's getViewLifecycleOwner scope
            // instead.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WalletChargeLaunchBlock(fragment, null));
        }
    }
}
