/*
 * Supplies the view-model store for the fragment's lazy view model when it is first resolved,
 * delegating to AccountUtilsKt.activityViewModelStore with the fragment and a text label.
 */
package app.zennebex;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


import app.account.AccountUtilsKt;

public final class RequireActivityViewModelStoreSupplier extends Lambda
        implements Function0 {
    public final Fragment fragment;

    public RequireActivityViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return AccountUtilsKt.activityViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
