/*
 * Click listener that ConsentListAdapter rows attach to their document links, carrying the
 * adapter, the row's Consent and a mode chosen at bind time. Mode 0, set on the full-document
 * view, calls onItemClick; any other mode, such as 1 on the text-version view, calls
 * onDocumentClick.
 */
package consent.preview;

import android.view.View;

import app.claim.model.Consent;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentFullDocumentClickListener implements View.OnClickListener {
    public final int mode;
    public final ConsentListAdapter adapter;
    public final Consent consent;

    public ConsentFullDocumentClickListener(ConsentListAdapter adapter, Consent consent, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.consent = consent;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's callback field is read at click time, so a callback replaced after binding
        // still takes effect.
        switch (this.mode) {
            case 0: {
                ConsentListAdapter owner = this.adapter;
                Consent item = this.consent;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onItemClick.invoke(item);
                return;
            }
            default: {
                ConsentListAdapter owner = this.adapter;
                Consent item = this.consent;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onDocumentClick.invoke(item);
                return;
            }
        }
    }
}
