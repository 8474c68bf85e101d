package app.migration.account;

/**
 * Forwards a() to the owning activity's one-time session check.
 */
public final class AccountMigrationCallback implements c.b_2 {
    public final AccountMigrationBaseActivity owner;

    public AccountMigrationCallback(AccountMigrationBaseActivity accountMigrationBaseActivity) {
        this.owner = accountMigrationBaseActivity;
    }

    @Override
    public final void a() {
        this.owner.shouldCheckSession();
    }
}
