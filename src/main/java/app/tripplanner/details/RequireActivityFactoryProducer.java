package app.tripplanner.details;

import ad.Function0;

import androidx.fragment.app.p_2;

import bd.Lambda;

/**
 * Supplies the host activity's default factory, which builds the activity-shared planner model.
 */
public final class RequireActivityFactoryProducer extends Lambda implements Function0 {

    public final p_2 fragment;

    public RequireActivityFactoryProducer(final p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return i.f_2.a(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
