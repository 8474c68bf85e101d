package app.ui3;

import functions.Function1;

import app.claim.model.Consent;

import runtime.Lambda;

import consent.preview.ConsentPreviewFragment;

import core.Unit;

/**
 * Opens a preview sheet for the given consent.
 */
public final class ConsentSheetLauncher extends Lambda implements Function1<Consent, Unit> {
    public final ConsentsFragment host;

    public ConsentSheetLauncher(ConsentsFragment consentsFragment) {
        super(1);
        this.host = consentsFragment;
    }

    @Override // functions.Function1
    public final Unit invoke(Consent consent) {
        int initialState = ConsentPreviewFragment.INITIAL_STATE;
        // A new preview is created on each call and shown with the tag
        // "ConsentPreviewBottomSheet".
        ConsentPreviewFragment.ConsentPreviewFactory.newInstance(consent).e1(this.host.b0(), "ConsentPreviewBottomSheet");
        return Unit.INSTANCE;
    }
}
