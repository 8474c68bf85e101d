/*
 * A two-argument callback that forwards a checked state and a consent to the host fragment's view
 * model. It calls updateConsent with true as the third argument.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.claim.model.Consent;



public final class ConsentChangeHandler extends Lambda<Unit> implements Function2<Boolean, Consent, Unit> {
    public final ConsentsFragment host;

    public ConsentChangeHandler(ConsentsFragment consentsFragment) {
        super(2);
        this.host = consentsFragment;
    }

    @Override // Function2
    public final Unit invoke(Boolean checked, Consent consent) {
        // Unboxing here means a null Boolean throws NullPointerException before the view model is
        // reached.
        boolean z = checked;
        ConsentsFragment host = this.host;
        int initialState = ConsentsFragment.INITIAL_STATE;
        host.getViewModel().updateConsent(z, consent, true);
        return Unit.INSTANCE;
    }
}
