/*
 * Injection hook called by InvoiceFragmentBase on its first attach.
 */
package invoice.tasks;

public interface InvoiceInjector {
    void injectInvoiceFragment();
}
