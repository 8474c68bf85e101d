/*
 * Makes injection run once per activity instance: the constructor registers an
 * ApplicationActivityCallback, and inject() uses the injected flag to skip repeat calls. The cast
 * to ApplicationActivity means every concrete subclass must be one.
 */
package application.ui;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.application.ApplicationActivity;

public abstract class InjectableApplicationActivity extends MainActivity2 {
    public boolean injected = false;

    public InjectableApplicationActivity() {
        this.addOnContextAvailableListener(new ApplicationActivityCallback(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set before injecting, so a nested or repeated call returns without injecting again.
            this.injected = true;
            ApplicationActivityInjector injector = (ApplicationActivityInjector) generatedComponent();
            injector.inject((ApplicationActivity) this);
        }
    }
}
