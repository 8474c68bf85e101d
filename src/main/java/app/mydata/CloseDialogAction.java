package app.mydata;

import app.bottomdialog.BottomDialogFragment;

public final class CloseDialogAction extends bd.m_2 implements ad.a_2 {
    public final BottomDialogFragment dialog;

    public CloseDialogAction(BottomDialogFragment dialog) {
        super(0);
        this.dialog = dialog;
    }

    /**
     * Calls f1() on the dialog and returns pc.j_2.a. Nothing else runs.
     */
    @Override
    public final Object j() {
        dialog.f1();
        return pc.j_2.a;
    }
}
