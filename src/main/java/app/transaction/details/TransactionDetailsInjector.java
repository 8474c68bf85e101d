package app.transaction.details;

import pl.fenteto.spo.mob.quamedex.ui.transaction.details.TransactionDetailsActivity;

/**
 * TransactionDetailsActivityBase casts e() to this and calls it once.
 */
public interface TransactionDetailsInjector {
    void injectTransactionDetails(TransactionDetailsActivity detailsActivity);
}
