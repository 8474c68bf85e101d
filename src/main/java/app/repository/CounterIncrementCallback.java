package app.repository;

import ad.Function1;

import bd.j_2;

import pc.Unit;

/**
 * Bound to the same counter as CounterIncrementFunction. invoke replaces the value instead of
 * adding to it.
 */
public final class CounterIncrementCallback extends j_2 implements Function1 {
    public CounterIncrementCallback(IdempotentRequestSender idempotentRequestSender) {
        super(1, idempotentRequestSender, IdempotentRequestSender.class, "increaseCounter", "increaseCounter(I)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a Number, otherwise the cast throws ClassCastException.
        int intValue = ((Number) p1).intValue();
        ((IdempotentRequestSender) this.receiver).counter = intValue;
        return Unit.INSTANCE;
    }
}
