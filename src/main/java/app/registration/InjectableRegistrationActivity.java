/*
 * Activity base that injects itself as a RegistrationActivity through the generated component once
 * its context becomes available.
 */
package app.registration;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.registration.RegistrationActivity;

public abstract class InjectableRegistrationActivity extends MainActivity2 {

    public boolean injected44 = false;

    public InjectableRegistrationActivity() {
        addOnContextAvailableListener(new RegistrationInjectionListener(this));
    }

    @Override
    public final void inject() {
        // The flag turns later calls into no-ops, so injection runs at most once per instance.
        if (!injected44) {
            injected44 = true;
            ((RegistrationInjector) generatedComponent()).inject((RegistrationActivity) this);
        }
    }
}
