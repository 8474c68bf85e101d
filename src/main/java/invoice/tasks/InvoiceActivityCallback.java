/*
 * Listener that triggers an InvoiceActivityBase's injection as soon as the activity's context
 * becomes available.
 */
package invoice.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InvoiceActivityCallback implements OnContextAvailableListener {
    public final InvoiceActivityBase activity;

    public InvoiceActivityCallback(InvoiceActivityBase invoiceActivityBase) {
        this.activity = invoiceActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // inject is guarded by the activity's own flag, so a repeated callback does not inject
        // again.
        this.activity.inject();
    }
}
