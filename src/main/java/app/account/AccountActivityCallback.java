package app.account;

import callback.ActivityTask;

/**
 * Calls back into the activity's inject(). The injected flag there makes repeat runs harmless.
 */
public final class AccountActivityCallback implements ActivityTask {
    public final AccountActivityBase activity;

    public AccountActivityCallback(AccountActivityBase base) {
        this.activity = base;
    }

    @Override
    public final void run() {
        this.activity.inject();
    }
}
