package app.closeaccount;

import ad.Function0;
import bd.Lambda;
import pc.Unit;

/**
 * Stateless no-op; it is the fragment's onDismiss default until a caller replaces it.
 */
public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override // ad.Function0
    public final Object j() {
        return Unit.a;
    }
}
