/*
 * Injects the update-regulations activity through UpdateRegulationsActivityInjector once its
 * context is available; the injected flag makes any later inject call do nothing.
 */
package app.regulation;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsActivity;

public abstract class UpdateRegulationsActivityBase extends MainActivity2 {
    public boolean injected = false;

    public UpdateRegulationsActivityBase() {
        // Set up in the constructor so the context-available callback is what triggers inject.
        addOnContextAvailableListener(new UpdateRegulationsActivityCallback(this));
    }

    @Override // app.ui.base.MainActivity2
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((UpdateRegulationsActivityInjector) generatedComponent()).injectActivity((UpdateRegulationsActivity) this);
    }
}
