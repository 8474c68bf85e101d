/*
 * Base for AccountActivity that runs Hilt member injection once, triggered by a listener
 * registered in the constructor that fires when the activity's context becomes available.
 */
package app.account;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.account.AccountActivity;

public abstract class AccountActivityBase extends MainActivity2 {
    public AccountActivityBase() {
        addOnContextAvailableListener(new AccountActivityCallback(this));
    }

    @Override
    public final void inject() {
        // The injected flag turns repeated calls into no-ops, so injection happens at most once
        // per instance.
        if (!this.injected) {
            this.injected = true;
            ((AccountActivityEntryPoint) generatedComponent()).inject((AccountActivity) this);
        }
    }

    public boolean injected = false;
}
