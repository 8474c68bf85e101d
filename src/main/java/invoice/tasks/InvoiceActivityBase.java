package invoice.tasks;

import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceActivity;

import app.ui.base.MainActivity2;

public abstract class InvoiceActivityBase extends MainActivity2 {
    public boolean injected = false;

    public InvoiceActivityBase() {
        // Registered in the constructor so injection is hooked up before any lifecycle callback
        // runs. The injected flag keeps it to once.
        addOnContextAvailableListener(new InvoiceActivityCallback(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((InvoiceActivityInjector) generatedComponent()).inject((InvoiceActivity) this);
        }
    }
}
