/*
 * Text watcher for one invoice form field. After each edit it calls EditInvoiceDataFragment's
 * onShortNameChanged and then updateValidation.
 */
package app.ui.mydata;

import android.text.Editable;
import android.text.TextWatcher;

public final class FieldChangeWatcherOne implements TextWatcher {
    public final EditInvoiceDataFragment this$0;

    public FieldChangeWatcherOne(EditInvoiceDataFragment fragment) {
        this.this$0 = fragment;
    }

    public void afterTextChanged(Editable editable) {
        // The field handler runs before validation on every change, including text set from code.
        this.this$0.onShortNameChanged();
        this.this$0.updateValidation();
    }

    /**
     * Only the after-change hook does work.
     */
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
