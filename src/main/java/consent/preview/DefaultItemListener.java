/*
 * Default item-click callback for the consent list. It ignores the consent and returns Unit.
 */
package consent.preview;

import app.claim.model.Consent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultItemListener extends Lambda<Unit> implements Function1<Consent, Unit> {
    public static final DefaultItemListener INSTANCE = new DefaultItemListener();

    public DefaultItemListener() {
        // The 1 passed to Lambda is the arity, which matches Function1.
        super(1);
    }

    @Override
    public Unit invoke(Consent consent) {
        return Unit.INSTANCE;
    }
}
