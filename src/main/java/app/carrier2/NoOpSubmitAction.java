package app.carrier2;

import kotlin.jvm.internal.Lambda;

/**
 * Default submit callback. Does nothing until onViewCreated installs ShowProgressAction.
 */
public final class NoOpSubmitAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpSubmitAction INSTANCE = new NoOpSubmitAction();

    public NoOpSubmitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
