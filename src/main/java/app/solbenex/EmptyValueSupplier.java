/*
 * No-argument function that does nothing and returns Unit; instance is a shared copy for any place
 * needing an empty Function0.
 */
package app.solbenex;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptyValueSupplier extends Lambda implements Function0 {
    public static final EmptyValueSupplier instance = new EmptyValueSupplier();

    public EmptyValueSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
