package app.closeaccount;

import androidx.fragment.app.p_2;

import ad.Function0;
import bd.Lambda;

/**
 * Always returns the same fragment; the view-model store and factory providers obtain their owner
 * through it.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    public final p_2 fragment;

    public FragmentProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // ad.Function0
    public final Object j() {
        return this.fragment;
    }
}
