/*
 * One-argument function that casts its argument to List and discards it; the fragment's
 * consent-loaded callback defaults to it, and a non-List argument throws ClassCastException.
 */
package anonymous.consents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class NoOpListConsumer extends Lambda implements Function1 {
    public static final NoOpListConsumer INSTANCE = new NoOpListConsumer();

    public NoOpListConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object list) {
        List ignored = (List) list;
        return Unit.INSTANCE;
    }
}
