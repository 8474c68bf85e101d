/*
 * Supplies a shared no-argument function that returns Unit, used as ChangeDiscountFragment's
 * initial onDismissCallback.
 */
package app.migration.discount;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/** Default dismiss callback that does nothing. */
public final class ChangeDiscountDefaultCallback extends Lambda implements Function0 {
    /**
     * Single shared instance; the class keeps no state.
     */
    public static final ChangeDiscountDefaultCallback instance = new ChangeDiscountDefaultCallback();

    public ChangeDiscountDefaultCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
