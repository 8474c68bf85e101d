/*
 * Zero-argument callback that ProgressObserver sets as the hide action of the failure progress
 * sheet. It runs the fragment's onDismiss and returns Unit.
 */
package app.ui.mydata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FailureSheetHideAction extends Lambda implements Function0 {
    public final EditInvoiceDataFragment this$0;

    public FailureSheetHideAction(EditInvoiceDataFragment fragment) {
        super(0);
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke() {
        this.this$0.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
