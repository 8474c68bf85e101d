/*
 * Base activity that runs injection once its context is available: the constructor registers an
 * ActivityInjectRunner, and inject() injects this activity as a TransactionActivity.
 */
package transaction;

import app.ui.base.MainActivity2;

import pl.fenteto.spo.mob.quamedex.ui.transaction.TransactionActivity;

public abstract class InjectableTransactionActivity extends MainActivity2 {
    public boolean injected = false;

    public InjectableTransactionActivity() {
        addOnContextAvailableListener(new ActivityInjectRunner(this));
    }

    @Override
    public final void inject() {
        // The flag makes repeated inject() calls a no-op after the first.
        if (!injected) {
            injected = true;
            ((TransactionInjector) generatedComponent()).injectInto((TransactionActivity) this);
        }
    }
}
