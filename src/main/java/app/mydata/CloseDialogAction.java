package app.mydata;

import app.bottomdialog.BottomDialogFragment;

public final class CloseDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BottomDialogFragment dialog;

    public CloseDialogAction(BottomDialogFragment dialog) {
        super(0);
        this.dialog = dialog;
    }

    /**
     * Calls dismiss() on the dialog and returns Unit.INSTANCE. Nothing else runs.
     */
    @Override
    public final Object invoke() {
        dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
