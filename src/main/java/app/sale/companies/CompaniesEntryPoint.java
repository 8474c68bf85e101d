/*
 * Contract that BaseCompaniesActivity casts its component to, so it can inject a
 * CompaniesActivity.
 */
package app.sale.companies;

import pl.fenteto.spo.mob.quamedex.ui.sale.companies.CompaniesActivity;

public interface CompaniesEntryPoint {
    void inject(CompaniesActivity activity);
}
