/*
 * A Kotlin zero-argument function that returns the fragment it was built with, serving as the
 * owner producer for view model store and factory lookups.
 */
package app.cico.gps;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0
{
    public final Fragment fragment;
    public OwnerProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
