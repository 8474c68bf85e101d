/*
 * Declares the hook FinancialDetailsSheetBase.inject() calls to inject the financial sheet.
 */
package app.transaction.details;

import pl.fenteto.spo.mob.quamedex.ui.transaction.details.FinancialDetailsSheetFragment;

public interface FinancialDetailsInjector {
    void injectFinancialSheet(FinancialDetailsSheetFragment sheet);
}
