package app.discount.ui;

import androidx.fragment.app.Fragment;

import functions.Function0;
import runtime.Lambda;

/**
 * Supplies the same fragment on every call, both as the view-model store owner and as the factory
 * owner.
 */
public final class OwnerProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        return fragment;
    }
}
