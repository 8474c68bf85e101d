/*
 * A bound function reference like CounterIncrementCallback, targeting the same increaseCounter(I)V
 * member of one sender.
 */
package app.repository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class CounterIncrementFunction extends FunctionReferenceImpl implements Function1 {
    public CounterIncrementFunction(IdempotentRequestSender idempotentRequestSender) {
        super(1, idempotentRequestSender, IdempotentRequestSender.class, "increaseCounter", "increaseCounter(I)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // Assigns rather than adds: invoke(7) sets the sender's counter to 7; a non-Number
        // argument fails the cast.
        int intValue = ((Number) p1).intValue();
        ((IdempotentRequestSender) this.receiver).counter = intValue;
        return Unit.INSTANCE;
    }
}
