/*
 * Lazy owner source that returns the fragment it was built with; ZenmeZoFragment shares one
 * instance between its store and factory providers, so both resolve the same owner.
 */
package app.zenmezo;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class OwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
