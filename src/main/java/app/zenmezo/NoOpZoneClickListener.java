/*
 * Shared default zone-click callback. It checks that its Price argument is non-null and does
 * nothing else, so ZoneListAdapter can call onZoneClick before a handler is assigned.
 */
package app.zenmezo;

import app.sale.Price;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


public final class NoOpZoneClickListener extends Lambda implements Function1 {
    public static final NoOpZoneClickListener INSTANCE = new NoOpZoneClickListener();

    public NoOpZoneClickListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws through Kotlin's parameter check, and an argument that is not a
        // Price fails the cast.
        Intrinsics.checkNotNullParameter((Price) obj, "it");
        return Unit.INSTANCE;
    }
}
