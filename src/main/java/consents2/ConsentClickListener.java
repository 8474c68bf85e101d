/*
 * Click handler that closes an InvoiceRepository and reports a boolean choice to its
 * toggleListener, picked by the mode fixed at construction.
 */
package consents2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentClickListener implements View.OnClickListener {
    public final int mode;
    public final InvoiceRepository owner;

    public ConsentClickListener(InvoiceRepository owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Every mode sets buttonClicked and calls dismiss() before notifying the listener. Only mode 0
        // passes true.
        switch (mode) {
            case 0: {
                InvoiceRepository fragment = this.owner;
                // Throws if owner is null, before any field is touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.buttonClicked = true;
                fragment.dismiss();
                // If toggleListener is null this throws after dismiss() has already run.
                fragment.toggleListener.onToggle(true);
                break;
            }
            // Every mode other than 0, negative values included, lands here.
            default: {
                InvoiceRepository fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.buttonClicked = true;
                fragment.dismiss();
                fragment.toggleListener.onToggle(false);
            }
        }
    }
}
