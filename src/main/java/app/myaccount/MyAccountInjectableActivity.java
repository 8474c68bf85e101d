/*
 * Injects MyAccountActivity's dependencies once: the constructor registers a callback that calls
 * inject as soon as the activity has a context, and injected30 stops later calls from injecting
 * again.
 */
package app.myaccount;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.my_account.MyAccountActivity;

public abstract class MyAccountInjectableActivity extends MainActivity2 {
    public boolean injected30;

    public MyAccountInjectableActivity() {
        this.injected30 = false;
        addOnContextAvailableListener(new MyAccountInjectionCallback(this));
    }

    @Override
    public final void inject() {
        if (!this.injected30) {
            this.injected30 = true;

            ((MyAccountActivityInjector) generatedComponent()).inject((MyAccountActivity) this);
        }
    }
}
