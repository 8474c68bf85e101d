/*
 * Carries a ConsentListAdapter2, one Consent and a mode, all fixed at construction, and on each
 * click passes that Consent to one of the adapter's two callbacks.
 */
package consent.preview;

import android.view.View;

import app.claim.model.Consent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same routing as ConsentFullDocumentClickListener, but for ConsentListAdapter2. Mode 0 calls
 * onItemClick and any other mode calls onDocumentClick.
 */
public final class ConsentTextVersionClickListener implements View.OnClickListener {
    public final int mode;
    public final ConsentListAdapter2 adapter;
    public final Consent consent;

    public ConsentTextVersionClickListener(ConsentListAdapter2 adapter, Consent consent, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.consent = consent;
    }

    @Override
    public final void onClick(View view) {
        // Callbacks are read from the adapter when clicked, not when the listener is built, so
        // replacing them later changes which code runs; a null adapter throws at
        // checkNotNullParameter.
        switch (this.mode) {
            case 0: {
                ConsentListAdapter2 owner = this.adapter;
                Consent item = this.consent;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onItemClick.invoke(item);
                return;
            }
            default: {
                ConsentListAdapter2 owner = this.adapter;
                Consent item = this.consent;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onDocumentClick.invoke(item);
                return;
            }
        }
    }
}
