/*
 * Supplies the view-model factory on demand: each invoke() asks the held fragment's host activity
 * for its default factory, so calling it while the fragment is not attached throws
 * IllegalStateException.
 */
package app.filter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryLambda(Fragment p_2Var) {
        super(0);
        this.fragment = p_2Var;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
