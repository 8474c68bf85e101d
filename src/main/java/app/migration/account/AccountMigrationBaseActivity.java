/*
 * Starts account migration once per activity: the constructor registers AccountMigrationCallback,
 * whose context callback runs inject(), which passes this activity to the navigator from
 * generatedComponent().
 */
package app.migration.account;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.account_migration.SkupAccountMigrationActivity;

public abstract class AccountMigrationBaseActivity extends MainActivity2 {
    public boolean migrationStarted = false;

    public AccountMigrationBaseActivity() {
        addOnContextAvailableListener(new AccountMigrationCallback(this));
    }

    @Override
    public final void inject() {
        // Repeat calls are skipped, and the cast below requires the concrete activity to be a
        // SkupAccountMigrationActivity.
        if (!this.migrationStarted) {
            this.migrationStarted = true;
            ((AccountMigrationNavigator) generatedComponent()).openMigration((SkupAccountMigrationActivity) this);
        }
    }
}
