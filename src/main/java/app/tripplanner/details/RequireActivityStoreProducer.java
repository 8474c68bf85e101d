/*
 * Supplies the host activity's ViewModelStore, so models created with it are shared across that
 * activity and outlive any one fragment. Throws if the fragment is unattached.
 */
package app.tripplanner.details;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class RequireActivityStoreProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    public RequireActivityStoreProducer(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
