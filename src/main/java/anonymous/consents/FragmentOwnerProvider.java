package anonymous.consents;

import androidx.fragment.app.p_2;

import bd.Lambda;

import ad.Function0;

/**
 * Supplies the given fragment itself as the owner for view model lookup.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final p_2 fragment;

    public FragmentOwnerProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object j() {
        return this.fragment;
    }
}
