package app.ui3;

import androidx.fragment.app.p_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {

    public final p_2 fragment;

    public FragmentOwnerProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Always returns the fragment given at construction.
     */
    @Override
    public final p_2 invoke() {
        return this.fragment;
    }

}
