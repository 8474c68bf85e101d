/*
 * Injection hook receiving the sheet, called once from its base class's inject.
 */
package invoice.tasks;

public interface DisabledInvoiceSheetInjector {
    void injectDisabledInvoiceSheet(DisabledInvoiceSheetFragment disabledInvoiceSheet);
}
