/*
 * A one-argument callback that opens a consent preview bottom sheet for the given consent inside
 * the host fragment.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.claim.model.Consent;


import consent.preview.ConsentPreviewFragment;


public final class ConsentSheetLauncher extends Lambda<Unit> implements Function1<Consent, Unit> {
    public final ConsentsFragment host;

    public ConsentSheetLauncher(ConsentsFragment consentsFragment) {
        super(1);
        this.host = consentsFragment;
    }

    @Override // Function1
    public final Unit invoke(Consent consent) {
        int initialState = ConsentPreviewFragment.INITIAL_STATE;
        // The sheet is shown through the host's child fragment manager, so it belongs to the host
        // rather than the activity; the tag lets it be found by name later.
        ConsentPreviewFragment.ConsentPreviewFactory.newInstance(consent).show(this.host.getChildFragmentManager(), "ConsentPreviewBottomSheet");
        return Unit.INSTANCE;
    }
}
