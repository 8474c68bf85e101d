/*
 * Do-nothing action used as the sheet's initial onCloseCallback; the shared INSTANCE just returns
 * Unit.
 */
package application.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCloseAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DefaultCloseAction INSTANCE = new DefaultCloseAction();

    public DefaultCloseAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
