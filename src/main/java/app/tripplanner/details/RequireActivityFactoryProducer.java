/*
 * Supplies the default ViewModel factory of the fragment's host activity. requireActivity throws
 * if the fragment is not attached when invoked.
 */
package app.tripplanner.details;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class RequireActivityFactoryProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    public RequireActivityFactoryProducer(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
