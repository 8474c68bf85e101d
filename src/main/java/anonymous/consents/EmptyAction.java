package anonymous.consents;

import bd.Lambda;

import ad.Function0;

import pc.Unit;

/**
 * Default navigate-up callback. It does nothing and returns Unit.
 */
public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object j() {
        return Unit.a;
    }
}
