package app.discount.ui;

import android.net.Uri;

import app.claim.model.Consent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Opens the textVersionUrl of the clicked consent through the fragment's P0().
 */
public final class ConsentLinkOpener extends Lambda implements Function1 {
    public final DiscountConsentsFragment fragment;

    public ConsentLinkOpener(DiscountConsentsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        Consent consent = (Consent) it;
        new n.c_2.a_2().a().a(this.fragment.P0(), Uri.parse(consent != null ? consent.textVersionUrl : null));
        return Unit.INSTANCE;
    }
}
