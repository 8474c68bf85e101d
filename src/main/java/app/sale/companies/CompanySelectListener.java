/*
 * Callback the companies list uses to report which company the user picked.
 */
package app.sale.companies;

import app.sale.Company;

public interface CompanySelectListener {
    void onCompanySelected(Company company);
}
