/*
 * Shared one-argument Kotlin function whose invoke returns Unit.INSTANCE for any argument it gets.
 */
package app.errors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Accepts a throwable and ignores it.
public final class NoOpThrowableHandler extends Lambda implements Function1 {
    public static final NoOpThrowableHandler INSTANCE = new NoOpThrowableHandler();

    public NoOpThrowableHandler() {
        // Arity 1 is passed to the Kotlin Lambda base to match Function1.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
