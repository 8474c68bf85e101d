package app.cico.code;

import app.ui.base.MainActivity2;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code.CodeActivity;

/**
 * Injecting base of CodeActivity: the generated component fills the activity's fields once its
 * context is available.
 */
public abstract class ContractRow extends MainActivity2 {
    public boolean codeActivityInjected = false;

    public ContractRow() {
        addOnContextAvailableListener(new CodeActivityReadyListener(this));
    }

    @Override
    public final void inject() {
        // The flag makes injection run once. The cast requires every subclass to be a
        // CodeActivity.
        if (this.codeActivityInjected) {
            return;
        }
        this.codeActivityInjected = true;
        ((CodeActivityInjector) generatedComponent()).injectCodeActivity((CodeActivity) this);
    }
}
