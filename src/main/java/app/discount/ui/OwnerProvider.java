/*
 * Zero-argument function returning the fragment given at construction; the view-model providers
 * call it to reach the owner of the store and factory.
 */
package app.discount.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // Function0
    public final Object invoke() {
        return fragment;
    }
}
