/*
 * Kotlin zero-argument function that supplies PassengerProfileViewModel's store by passing the
 * fragment and a message naming the activity's store to AccountUtilsKt.activityViewModelStore.
 */
package app.migration.discount;

import androidx.fragment.app.Fragment;

import app.account.AccountUtilsKt;

public final class PassengerStoreOwnerSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public PassengerStoreOwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return AccountUtilsKt.activityViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
