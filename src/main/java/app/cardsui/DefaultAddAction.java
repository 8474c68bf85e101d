package app.cardsui;

/**
 * Stateless no-op add handler, so one INSTANCE serves every adapter; invoke() returns Unit.INSTANCE.
 */
public final class DefaultAddAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultAddAction INSTANCE = new DefaultAddAction();

    public DefaultAddAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
