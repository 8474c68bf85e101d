package app.account;

import app.base2.HiltGeneratedActivity;

import pl.fenteto.innompa.module.core.ui.account.AccountActivity;

public abstract class AccountActivityBase extends HiltGeneratedActivity {
    public AccountActivityBase() {
        addOnContextAvailableListener(new AccountActivityCallback(this));
    }

    @Override
    public final void inject() {
        // The flag is set before injecting, so a repeat or re-entrant call returns early. Throws
        // ClassCastException unless this is an AccountActivity.
        if (!this.injected) {
            this.injected = true;
            ((AccountActivityEntryPoint) generatedComponent()).inject((AccountActivity) this);
        }
    }

    public boolean injected = false;
}
