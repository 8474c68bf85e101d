/*
 * Base for BugsActivity that performs Hilt member injection once, triggered by a BugsCallback
 * registered in the constructor for when the context becomes available.
 */
package app.bugs;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.bugs.BugsActivity;

public abstract class BugsActivityBase extends MainActivity2 {
    public BugsActivityBase() {
        addOnContextAvailableListener(new BugsCallback(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BugsActivityEntryPoint) generatedComponent()).inject((BugsActivity) this);
        }
    }

    public boolean injected = false;
}
