/*
 * Returns the fragment given at construction as the view model owner. BlikDialogStoreProvider and
 * BlikDialogFactoryProvider invoke it to get that owner.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class BlikDialogOwnerProvider extends Lambda implements Function0 {
    public final /* synthetic */ Fragment fragment;

    public BlikDialogOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
