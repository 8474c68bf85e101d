/*
 * Gives the transaction details activity a one-time injection, started when its context becomes
 * available.
 */
package app.transaction.details;

import app.ui.base.MainActivity2;
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.TransactionDetailsActivity;

public abstract class TransactionDetailsActivityBase extends MainActivity2 {
    public boolean injected;

    public TransactionDetailsActivityBase() {
        super();

        this.injected = false;
        // Registered in the constructor so the listener is in place before any context exists; the
        // injected flag turns repeat calls into no-ops.
        addOnContextAvailableListener(new ActivityBackCallback(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((TransactionDetailsInjector)generatedComponent()).injectTransactionDetails((TransactionDetailsActivity)this);
        }
    }
}
