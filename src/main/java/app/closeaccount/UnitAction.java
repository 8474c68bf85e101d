package app.closeaccount;

import ad.Function0;
import bd.Lambda;
import pc.Unit;

/**
 * Stateless no-op shared as one instance; it is given to the locked sheet as its callback.
 */
public final class UnitAction extends Lambda implements Function0 {
    public static final UnitAction INSTANCE = new UnitAction();

    public UnitAction() {
        super(0);
    }

    @Override // ad.Function0
    public final Object j() {
        return Unit.a;
    }
}
