package app.zenmezo;

import androidx.fragment.app.p_2;

import functions.Function0;
import jvminternal.Lambda;

/**
 * Supplies the fragment as the owner for both the view-model store lookup and the factory lookup.
 */
public final class OwnerProvider extends Lambda implements Function0 {
    public final p_2 fragment;

    public OwnerProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
