/*
 * Shared do-nothing function of no arguments returning Unit, the value onRemoveClick holds until a
 * host assigns its own.
 */
package app.attachment2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpRemoveAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpRemoveAction INSTANCE = new NoOpRemoveAction();

    public NoOpRemoveAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
