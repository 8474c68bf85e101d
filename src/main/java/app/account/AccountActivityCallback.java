/*
 * Forwards the context-available event to AccountActivityBase.inject, so injection runs once the
 * activity has a context; inject itself ignores repeat calls.
 */
package app.account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AccountActivityCallback implements OnContextAvailableListener {
    public final AccountActivityBase activity;

    public AccountActivityCallback(AccountActivityBase base) {
        this.activity = base;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
