package app.closeaccount;

import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountActivity;

/**
 * Implemented by the component that CloseAccountActivityBase casts and injects through once.
 */
public interface CloseAccountActivityInjector {
    void injectActivity(CloseAccountActivity closeAccountActivity);
}
