package transaction;

import base.BaseActivity;

import pl.fenteto.spo.mob.quamedex.ui.transaction.TransactionActivity;

public abstract class InjectableTransactionActivity extends BaseActivity {
    public boolean injected = false;

    public InjectableTransactionActivity() {
        A(new ActivityInjectRunner(this));
    }

    @Override
    public final void inject() {
        // The flag is set before injecting, so repeated or nested calls inject only once.
        if (!injected) {
            injected = true;
            ((TransactionInjector) generatedComponent()).injectInto((TransactionActivity) this);
        }
    }
}
