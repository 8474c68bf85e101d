/*
 * One-argument callback that forwards a consent list to the fragment's current ConsentsListener;
 * when no listener is set, the list is dropped.
 */
package app.discount.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ConsentsListCallback extends Lambda implements Function1 {
    public final DiscountConsentsFragment fragment;

    public ConsentsListCallback(DiscountConsentsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        List consents = (List) it;
        ConsentsListener consentsListener = this.fragment.listener;
        if (consentsListener != null) {
            consentsListener.showConsents(consents);
        }
        return Unit.INSTANCE;
    }
}
