package app.filter;

import androidx.fragment.app.p_2;

import app.account.AccountUtilsKt;

import kotlinfunctions.Function0;

import kotlinjvm.Lambda;

/**
 * Zero-argument store supplier for viewModelLazy. The lookup runs only when invoke is called.
 */
public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final p_2 fragment;

    public ViewModelStoreLambda(p_2 p_2Var) {
        super(0);
        this.fragment = p_2Var;
    }

    @Override
    public final Object invoke() {
        return AccountUtilsKt.activityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
