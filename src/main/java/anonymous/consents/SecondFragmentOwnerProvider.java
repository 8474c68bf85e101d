/*
 * Function returning the fragment it was built with; the second view model's store and factory
 * providers call it to resolve their owner.
 */
package anonymous.consents;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondFragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public SecondFragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
