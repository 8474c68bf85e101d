/*
 * Kotlin zero-argument function that returns the hosting activity's default ViewModel factory for
 * PassengerProfileViewModel; requireActivity throws if the fragment is detached.
 */
package app.migration.discount;

import androidx.fragment.app.Fragment;


public final class PassengerFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public PassengerFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
