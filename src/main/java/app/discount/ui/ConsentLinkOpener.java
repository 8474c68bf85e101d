package app.discount.ui;

import android.net.Uri;

import app.claim.model.Consent;
import ad.Function1;
import bd.Lambda;
import pc.Unit;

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
        return Unit.a;
    }
}
