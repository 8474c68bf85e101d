/*
 * A no-argument callback that does nothing and returns Unit. The shared instance field lets
 * callers reuse one object instead of creating new ones.
 */
package pl.fenteto.innompa.module.core.ui.my_account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
