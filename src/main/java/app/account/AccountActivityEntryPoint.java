/*
 * Contract on the generated component, cast from generatedComponent(), that injects an
 * AccountActivity's members.
 */
package app.account;

import pl.fenteto.innompa.module.core.ui.account.AccountActivity;

public interface AccountActivityEntryPoint {
    void inject(AccountActivity activity);
}
