/*
 * Single-method callback interface whose method receives a CloseAccountActivity.
 */
package app.closeaccount;

import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountActivity;

public interface CloseAccountCallback {
    void onAccountClosed(CloseAccountActivity closeAccountActivity);
}
