package app.zalnotix;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.blocked_carrier.ZalnoTixActivity;

public abstract class BaseZalnoTixActivity extends MainActivity2 {
    public boolean injected2;

    public BaseZalnoTixActivity() {
        this.injected2 = false;
        // Injection is registered as a task at construction time rather than run here.
        this.addOnContextAvailableListener(new ZalnoTixContextListener(this));
    }

    @Override
    public final void inject() {
        // The flag makes every call after the first a no-op. The cast requires this instance to be
        // a ZalnoTixActivity.
        if(!this.injected2) {
            this.injected2 = true;
            ((ZalnoTixInjector)this.generatedComponent()).injectZalnoTixActivity(((ZalnoTixActivity)this));
        }
    }
}
