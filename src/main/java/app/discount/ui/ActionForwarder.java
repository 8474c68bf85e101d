/*
 * Adapts a one-argument callback to the fragment's two-argument onDocumentSelected. The value is
 * cast to a DiscountStatus, rejected with an exception if null, and forwarded with a null consent
 * list; the result is Unit.
 */
package app.discount.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActionForwarder extends Lambda implements Function1 {

    public final DiscountDocumentFragment fragment;

    public ActionForwarder(DiscountDocumentFragment discountDocumentFragment) {
        super(1);
        fragment = discountDocumentFragment;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        DiscountViewModel.DiscountStatus action = (DiscountViewModel.DiscountStatus) value;

        Intrinsics.checkNotNullParameter(action, "action");
        fragment.onDocumentSelected.invoke(action, null);

        return Unit.INSTANCE;
    }
}
