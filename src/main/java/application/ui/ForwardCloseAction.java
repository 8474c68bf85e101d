/*
 * Relays the category fragment's close to the sheet, reading onCloseCallback at call time, so a
 * callback assigned later is the one that runs.
 */
package application.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForwardCloseAction extends Lambda<Unit> implements Function0<Unit> {
    public final ApplicationBottomSheet sheet;

    public ForwardCloseAction(ApplicationBottomSheet sheet) {
        super(0);
        this.sheet = sheet;
    }

    @Override
    public final Unit invoke() {
        sheet.onCloseCallback.invoke();
        return Unit.INSTANCE;
    }
}
