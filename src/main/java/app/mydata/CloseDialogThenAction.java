/*
 * A no-argument function that closes a bottom dialog and then runs a follow-up action, both fixed
 * at construction.
 */
package app.mydata;

import app.bottomdialog.BottomDialogFragment;

public final class CloseDialogThenAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BottomDialogFragment dialog;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> afterClose;

    public CloseDialogThenAction(BottomDialogFragment dialog, kotlin.jvm.functions.Function0<kotlin.Unit> afterClose) {
        super(0);
        this.dialog = dialog;
        this.afterClose = afterClose;
    }

    @Override
    public final Object invoke() {
        // dismiss() runs before afterClose. If dismiss() throws, afterClose never runs.
        dialog.dismiss();
        afterClose.invoke();
        // Unit is returned whatever afterClose yields, because its result is discarded.
        return kotlin.Unit.INSTANCE;
    }
}
