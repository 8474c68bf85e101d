package app.reportlog.work;

import app.cymeren.CymeRenFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseOverlayAction extends Lambda<Unit> implements Function0<Unit> {
    public final CymeRenFragment dialog;

    public CloseOverlayAction(CymeRenFragment cymeRenFragment) {
        super(0);
        this.dialog = cymeRenFragment;
    }

    @Override
    public final Unit invoke() {
        // Only dismiss is called on the sheet; unlike BackPressAction, the activity is left alone.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
