/*
 * Default value of CymeRenFragment.onCancelCallback; the one shared instance is created in the
 * static initializer below.
 */
package app.cymeren;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Shared stateless instance; invoke() does nothing and returns Unit.INSTANCE.
 */
public final class NoOpCallback extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpCallback instance;

    static {
        instance = new NoOpCallback();
    }

    public NoOpCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
