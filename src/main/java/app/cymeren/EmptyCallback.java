package app.cymeren;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Shared stateless instance; invoke() has no effect and returns Unit.INSTANCE.
 */
public final class EmptyCallback extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyCallback instance;

    static {
        instance = new EmptyCallback();
    }

    public EmptyCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
