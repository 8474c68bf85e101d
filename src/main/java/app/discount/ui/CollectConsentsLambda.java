/*
 * Adds each consent passed to invoke to a list it shares with whoever built it. Then, unless the
 * shared flag is set, it hands that whole list to the completion callback, so onDone can run once
 * for each added item.
 */
package app.discount.ui;

import java.util.List;

import app.claim.model.Consent;

/**
 * Appends every consent it receives to the shared list. It calls onDone with that list only while
 * updateState.element is false.
 */
public final class CollectConsentsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final List<Consent> collected;
    public final kotlin.jvm.functions.Function1<List<Consent>, kotlin.Unit> onDone;
    public final kotlin.jvm.internal.Ref.BooleanRef updateState;

    public CollectConsentsLambda(List<Consent> list, kotlin.jvm.internal.Ref.BooleanRef state, kotlin.jvm.functions.Function1<? super List<Consent>, kotlin.Unit> onDone) {
        super(1);
        this.collected = list;
        this.updateState = state;
        this.onDone = (kotlin.jvm.functions.Function1<List<Consent>, kotlin.Unit>) (kotlin.jvm.functions.Function1) onDone;
    }

    @Override
    public final Object invoke(Object item) {
        collected.add((Consent) item);
        // The flag is read on every call, so setting it between calls stops later callbacks while
        // items are still added.
        if (!updateState.element) {
            onDone.invoke(collected);
        }
        return kotlin.Unit.INSTANCE;
    }
}
