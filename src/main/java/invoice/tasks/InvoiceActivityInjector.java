package invoice.tasks;

import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceActivity;

/**
 * Injects the dependencies of the invoice activity.
 */
public interface InvoiceActivityInjector {

    /**
     * Must be called with the activity being injected.
     */
    void inject(InvoiceActivity activity);

}
