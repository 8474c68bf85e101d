/*
 * Default checked-change callback for the consent list. It accepts the new state and the consent
 * and does nothing.
 */
package consent.preview;

import app.claim.model.Consent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DefaultCheckListener extends Lambda<Unit> implements Function2<Boolean, Consent, Unit> {
    public static final DefaultCheckListener INSTANCE = new DefaultCheckListener();

    public DefaultCheckListener() {
        super(2);
    }

    public final void invoke(boolean checked, Consent consent) {
    }

    @Override
    public Unit invoke(Boolean bool, Consent consent) {
        // Unboxes the flag, calls the primitive overload, then returns Unit.
        invoke(bool.booleanValue(), consent);
        return Unit.INSTANCE;
    }
}
