/*
 * Shared default selection callback: it accepts a list and returns Unit without acting.
 * ZonesDialogFragment uses it until a real onSelectionChanged is assigned.
 */
package app.zenmezo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;


public final class NoOpZonesListener extends Lambda implements Function1 {
    public static final NoOpZonesListener INSTANCE = new NoOpZonesListener();

    public NoOpZonesListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Only casts the argument: null passes, while a non-List throws ClassCastException.
        List list = (List) obj;
        return Unit.INSTANCE;
    }
}
