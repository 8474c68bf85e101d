/*
 * Base activity for the companies screen that injects itself through CompaniesEntryPoint once its
 * context becomes available.
 */
package app.sale.companies;

import app.ui.base.MainActivity2;

import pl.fenteto.spo.mob.quamedex.ui.sale.companies.CompaniesActivity;

public abstract class BaseCompaniesActivity extends MainActivity2 {
    public boolean injected = false;

    public BaseCompaniesActivity() {
        // Registered in the constructor so that ComponentActivity fires it when the context
        // becomes available during onCreate.
        addOnContextAvailableListener(new ActivityInitCallback(this));
    }

    @Override
    public final void inject() {
        // The flag makes inject a no-op after the first call. The cast requires the runtime class
        // to be CompaniesActivity.
        if(!this.injected) {
            this.injected = true;
            CompaniesEntryPoint entryPoint = (CompaniesEntryPoint)generatedComponent();
            entryPoint.inject((CompaniesActivity) this);
        }
    }
}
