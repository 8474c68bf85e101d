package app.mydata;

import app.bottomdialog.BottomDialogFragment;

public final class CloseDialogThenAction extends bd.m_2 implements ad.a_2 {
    public final BottomDialogFragment dialog;
    public final ad.a_2<pc.j_2> afterClose;

    public CloseDialogThenAction(BottomDialogFragment dialog, ad.a_2<pc.j_2> afterClose) {
        super(0);
        this.dialog = dialog;
        this.afterClose = afterClose;
    }

    @Override
    public final Object j() {
        // f1() runs before afterClose. If f1() throws, afterClose never runs.
        dialog.f1();
        afterClose.j();
        return pc.j_2.a;
    }
}
