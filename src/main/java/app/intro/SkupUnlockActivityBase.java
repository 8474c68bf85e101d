/*
 * Base for SkupUnlockFullAccessActivity that injects its dependencies exactly once. The
 * constructor registers a listener that calls inject as soon as a context is available, and the
 * injected flag makes repeat calls do nothing.
 */
package app.intro;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.intro.SkupUnlockFullAccessActivity;

public abstract class SkupUnlockActivityBase extends MainActivity2 {
    public boolean injected = false;

    public SkupUnlockActivityBase() {
        addOnContextAvailableListener(new SkupUnlockActivityLoadedCallback(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SkupUnlockActivityInjector) generatedComponent()).injectSkupUnlockActivity((SkupUnlockFullAccessActivity) this);
        }
    }
}
