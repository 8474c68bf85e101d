/*
 * Zero-argument Kotlin function that returns the fragment it was built with, so that fragment can
 * serve as a view-model owner.
 */
package app.myaccount;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentGetter extends Lambda implements Function0 {

    public final Fragment fragment;

    public ParentFragmentGetter(Fragment fragment) {
        // super(0) declares the function's arity as zero.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
