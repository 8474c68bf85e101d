package app.tripplanner.details;

import ad.Function0;

import androidx.fragment.app.p_2;

import bd.Lambda;

/**
 * Returns the fragment itself as owner, so models built with it are scoped to this fragment.
 */
public final class OwnerProducer extends Lambda implements Function0 {
    public final p_2 fragment;

    public OwnerProducer(final p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
