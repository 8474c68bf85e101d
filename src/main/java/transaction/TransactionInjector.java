/*
 * Injection entry point that fills the dependencies of a given TransactionActivity.
 */
package transaction;

import pl.fenteto.spo.mob.quamedex.ui.transaction.TransactionActivity;

public interface TransactionInjector {

    public void injectInto(final TransactionActivity activity);

}
