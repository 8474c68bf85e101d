package app.ui3;

import functions.Function1;

import runtime.Intrinsics;
import runtime.Lambda;

import core.Unit;

/**
 * Shared default listener: it only returns Unit.
 */
public final class NoOpStringListener extends Lambda implements Function1<String, Unit> {
    public static final NoOpStringListener INSTANCE = new NoOpStringListener();

    public NoOpStringListener() {
        super(1);
    }

    @Override // functions.Function1
    public final Unit invoke(String it) {
        Intrinsics.f(it, "it");
        return Unit.INSTANCE;
    }
}
