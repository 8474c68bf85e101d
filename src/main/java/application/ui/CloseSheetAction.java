package application.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Calls dismiss() on the sheet each time. It is set as onClose of the close-account fragment.
 */
public final class CloseSheetAction extends Lambda<Unit> implements Function0<Unit> {
    public final ApplicationBottomSheet sheet;

    public CloseSheetAction(ApplicationBottomSheet sheet) {
        super(0);
        this.sheet = sheet;
    }

    @Override
    public final Unit invoke() {
        sheet.dismiss();
        return Unit.INSTANCE;
    }
}
