package app.filter;

import androidx.fragment.app.p_2;

import kotlinfunctions.Function0;

import kotlinjvm.Lambda;

import util.BottomSheetHelper;

/**
 * Zero-argument factory supplier for viewModelLazy. Nothing is looked up until invoke is called.
 */
public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final p_2 fragment;

    public ViewModelFactoryLambda(p_2 p_2Var) {
        super(0);
        this.fragment = p_2Var;
    }

    @Override
    public final Object invoke() {
        return BottomSheetHelper.activityDefaultViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
