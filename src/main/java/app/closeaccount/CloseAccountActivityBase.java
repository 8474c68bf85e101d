/*
 * Injects the close-account activity through CloseAccountActivityInjector once a context is
 * available; the injected flag makes any later call do nothing.
 */
package app.closeaccount;

import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountActivity;

import app.ui.base.MainActivity2;

public abstract class CloseAccountActivityBase extends MainActivity2 {
    public boolean injected = false;

    public CloseAccountActivityBase() {
        // Registered in the constructor so the context-available callback is what triggers
        // injection.
        addOnContextAvailableListener(new CloseAccountActivityCallback(this));
    }

    @Override // app.ui.base.MainActivity2
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CloseAccountActivityInjector) generatedComponent()).injectActivity((CloseAccountActivity) this);
    }
}
