package consent.preview;

import android.view.View;

import app.claim.model.Consent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same routing as ConsentFullDocumentClickListener, but for ConsentAdapter. Mode 0 calls
 * onItemClick and any other mode calls onDocumentClick.
 */
public final class ConsentTextVersionClickListener implements View.OnClickListener {
    public final int mode;
    public final ConsentAdapter adapter;
    public final Consent consent;

    public ConsentTextVersionClickListener(ConsentAdapter adapter, Consent consent, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.consent = consent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ConsentAdapter owner = this.adapter;
                Consent item = this.consent;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onItemClick.invoke(item);
                return;
            }
            default: {
                ConsentAdapter owner = this.adapter;
                Consent item = this.consent;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onDocumentClick.invoke(item);
                return;
            }
        }
    }
}
