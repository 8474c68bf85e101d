/*
 * Base for IntroActivity that injects its dependencies exactly once. The constructor registers a
 * listener that calls inject when a context becomes available, and the injected flag turns any
 * later call into a no-op.
 */
package app.intro;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.intro.IntroActivity;

public abstract class IntroActivityBase extends MainActivity2 {
    public boolean injected = false;

    public IntroActivityBase() {
        addOnContextAvailableListener(new IntroActivityLoadedCallback(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((IntroActivityInjector) generatedComponent()).injectIntroActivity((IntroActivity) this);
        }
    }
}
