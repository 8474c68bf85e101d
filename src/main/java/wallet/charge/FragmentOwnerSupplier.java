/*
 * Zero-argument function that returns the fragment it was built with; WalletChargeAmountFragment
 * gives one instance to both its view-model store supplier and its factory supplier as their
 * owner.
 */
package wallet.charge;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerSupplier extends Lambda implements Function0 {
    public final Fragment $this_viewModel;

    public FragmentOwnerSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModel;
    }
}
