/*
 * Injection hook the component exposes, called by GenerateInvoiceFragmentBase on first attach.
 */
package invoice.tasks;

public interface GenerateInvoiceInjector {
    void injectGenerateInvoice();
}
