/*
 * A shared singleton callback that takes a non-null string and does nothing. CountryCodeAdapter
 * uses it as the default selection callback.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;



public final class NoOpStringListener extends Lambda<Unit> implements Function1<String, Unit> {
    public static final NoOpStringListener INSTANCE = new NoOpStringListener();

    public NoOpStringListener() {
        super(1);
    }

    @Override // Function1
    public final Unit invoke(String it) {
        // Rejects null before returning, so even the no-op enforces a non-null argument.
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
