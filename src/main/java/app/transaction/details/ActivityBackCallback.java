/*
 * Bridges the activity's context-available event to injection: TransactionDetailsActivityBase
 * registers one in its constructor, and each event calls the owner's inject(), whose flag turns
 * repeat calls into no-ops.
 */
package app.transaction.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards onContextAvailable() to owner.inject(), which injects the activity only once.
 */
public final class ActivityBackCallback implements OnContextAvailableListener {
    public final TransactionDetailsActivityBase owner;

    public ActivityBackCallback(TransactionDetailsActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.owner.inject();
    }
}
