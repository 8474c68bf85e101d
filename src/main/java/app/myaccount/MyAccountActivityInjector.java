/*
 * Injection entry point the activity's generated component is cast to, filling a
 * MyAccountActivity.
 */
package app.myaccount;

import pl.fenteto.innompa.module.core.ui.my_account.MyAccountActivity;

public interface MyAccountActivityInjector {
    void inject(MyAccountActivity myAccountActivity);
}
