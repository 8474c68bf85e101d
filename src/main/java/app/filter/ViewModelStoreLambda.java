/*
 * Supplies the ViewModelStore on demand: each invoke() passes the held fragment and a fixed
 * description string to AccountUtilsKt.activityViewModelStore and returns its result unchanged.
 */
package app.filter;

import androidx.fragment.app.Fragment;

import app.account.AccountUtilsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreLambda(Fragment p_2Var) {
        super(0);
        this.fragment = p_2Var;
    }

    @Override
    public final Object invoke() {
        return AccountUtilsKt.activityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
