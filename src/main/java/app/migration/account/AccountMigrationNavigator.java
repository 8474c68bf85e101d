/*
 * Receives the activity that AccountMigrationBaseActivity.inject() passes after casting
 * generatedComponent() to this type.
 */
package app.migration.account;

import pl.fenteto.innompa.module.core.ui.account_migration.SkupAccountMigrationActivity;

public interface AccountMigrationNavigator {
    void openMigration(SkupAccountMigrationActivity accountMigrationActivity);
}
