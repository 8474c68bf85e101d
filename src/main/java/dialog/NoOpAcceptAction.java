/*
 * Default accept action for BottomDialogSheetFragment: it takes the dialog and a Bundle, checks
 * only that the dialog is non-null, and returns Unit.
 */
package dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

public final class NoOpAcceptAction extends Lambda implements Function2 {
    /**
     * Every dialog's constructor uses this one shared instance as its initial onAcceptAction.
     */
    public static final NoOpAcceptAction instance = new NoOpAcceptAction();

    public NoOpAcceptAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BottomDialogSheetFragment dialog = (BottomDialogSheetFragment) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        return Unit.INSTANCE;
    }
}
