package app.tripplanner.details;

import ad.Function0;

import androidx.fragment.app.p_2;

import bd.Lambda;

/**
 * Supplies the host activity's view model store, so models created with it are shared across that
 * activity.
 */
public final class RequireActivityStoreProducer extends Lambda implements Function0 {

    public final p_2 fragment;

    public RequireActivityStoreProducer(final p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return lg.b_2.a(this.fragment, "requireActivity().viewModelStore");
    }
}
