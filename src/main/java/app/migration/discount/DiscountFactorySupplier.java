/*
 * Kotlin zero-argument function that returns the hosting activity's default ViewModel factory for
 * DiscountViewModel; requireActivity throws if the fragment is detached.
 */
package app.migration.discount;

import androidx.fragment.app.Fragment;


public final class DiscountFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public DiscountFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
