package app.zennebex;

import androidx.fragment.app.Fragment;

import bd.Lambda;

import ad.Function0;

/**
 * Factory supplier for viewModelDelegate, paired with RequireActivityViewModelStoreSupplier.
 */
public final class RequireActivityFactorySupplier extends Lambda
        implements Function0 {
    public final Fragment fragment;

    public RequireActivityFactorySupplier(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        return i.f_2.a(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
