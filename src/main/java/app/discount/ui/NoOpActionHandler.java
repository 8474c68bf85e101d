/*
 * Singleton one-argument callback: it checks that its argument, cast to DiscountStatus, is
 * non-null and otherwise does nothing. The fragment passes it when launching a deletion, so the
 * result is ignored.
 */
package app.discount.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpActionHandler extends Lambda implements Function1 {

    public static final NoOpActionHandler INSTANCE = new NoOpActionHandler();

    public NoOpActionHandler() {
        super(1);
    }

    @Override // Function1
    public final Object invoke(Object value) {

        Intrinsics.checkNotNullParameter((DiscountViewModel.DiscountStatus) value, "it");
        return Unit.INSTANCE;
    }
}
