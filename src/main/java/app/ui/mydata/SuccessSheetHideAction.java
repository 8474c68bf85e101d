/*
 * Wraps an EditInvoiceDataFragment in a no-argument Kotlin function returning Unit, so code
 * expecting () -> Unit can trigger the fragment's dismissal.
 */
package app.ui.mydata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SuccessSheetHideAction extends Lambda implements Function0 {
    public final EditInvoiceDataFragment fragment;

    public SuccessSheetHideAction(EditInvoiceDataFragment fragment) {
        // Arity zero: callers invoke it without arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // This only runs the fragment's onDismiss action.
        this.fragment.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
