/*
 * Supplies the host activity's default view-model factory when the lazy view model is first
 * resolved; requireActivity throws if the fragment is not attached at that moment.
 */
package app.zennebex;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class RequireActivityFactorySupplier extends Lambda
        implements Function0 {
    public final Fragment fragment;

    public RequireActivityFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
