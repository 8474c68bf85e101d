/*
 * Forwards the androidx context-available event to its owning AccountMigrationBaseActivity by
 * calling inject(); the Context argument is not used.
 */
package app.migration.account;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class AccountMigrationCallback implements OnContextAvailableListener {
    /**
     * Activity that registered this listener in its constructor.
     */
    public final AccountMigrationBaseActivity owner;

    public AccountMigrationCallback(AccountMigrationBaseActivity accountMigrationBaseActivity) {
        this.owner = accountMigrationBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.owner.inject();
    }
}
