/*
 * Close callback for the claim screen that forwards to the category fragment's onCloseCallback.
 */
package app.category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseCallbackInvoker extends Lambda implements Function0 {
    public final ApplicationCategoryFragment fragment;

    public CloseCallbackInvoker(ApplicationCategoryFragment applicationCategoryFragment) {
        super(0);
        this.fragment = applicationCategoryFragment;
    }

    @Override
    public final Object invoke() {
        // The field is read at call time, so a callback assigned after the claim screen was
        // created still runs.
        this.fragment.onCloseCallback.invoke();
        return Unit.INSTANCE;
    }
}
