/*
 * One-argument callback that DiscountConsentsFragment sets as the consent list's item-click
 * handler; each click builds a new preview sheet for that consent and shows it through the child
 * fragment manager, so this fragment manages the sheet as its child.
 */
package app.discount.ui;

import app.claim.model.Consent;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import consent.preview.ConsentPreviewFragment;
import kotlin.Unit;

/**
 * Opens a preview sheet for the clicked consent, passing the fragment's getChildFragmentManager() and the tag
 * "ConsentPreviewBottomSheet".
 */
public final class ConsentPreviewOpener extends Lambda implements Function1 {
    public final DiscountConsentsFragment fragment;

    public ConsentPreviewOpener(DiscountConsentsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        Consent consent = (Consent) it;
        int i10 = ConsentPreviewFragment.STATE_DEFAULT;
        ConsentPreviewFragment.ConsentPreviewFactory.newInstance(consent).show(this.fragment.getChildFragmentManager(), "ConsentPreviewBottomSheet");
        return Unit.INSTANCE;
    }
}
