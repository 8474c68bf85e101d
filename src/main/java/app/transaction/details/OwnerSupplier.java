/*
 * A Function0 that returns the fragment it was built with. TransactionDetailsSheet passes itself,
 * so the store and factory suppliers both resolve to that sheet.
 */
package app.transaction.details;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
