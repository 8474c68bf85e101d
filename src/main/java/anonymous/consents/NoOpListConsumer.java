package anonymous.consents;

import ad.Function1;

import bd.Lambda;

import java.util.List;

import pc.Unit;

/**
 * Default consents-loaded callback. It accepts the list and ignores it entirely.
 */
public final class NoOpListConsumer extends Lambda implements Function1 {
    public static final NoOpListConsumer INSTANCE = new NoOpListConsumer();

    public NoOpListConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object list) {
        List ignored = (List) list;
        return Unit.a;
    }
}
