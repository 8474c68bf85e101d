/*
 * Singleton two-argument callback that casts its arguments to a DiscountStatus and a consent list
 * and ignores them. It is the fragment's initial onDocumentSelected, so invoking that handler
 * before another is assigned has no effect.
 */
package app.discount.ui;

import java.util.List;

import app.claim.model.Consent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;
import kotlin.jvm.internal.Lambda;

public final class NoOpListHandler extends Lambda implements Function2 {

    public static final NoOpListHandler INSTANCE = new NoOpListHandler();

    public NoOpListHandler() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object first, Object second) {

        DiscountViewModel.DiscountStatus discountStatus = (DiscountViewModel.DiscountStatus) first;
        List<Consent> list = (List<Consent>) second;

        return Unit.INSTANCE;
    }
}
