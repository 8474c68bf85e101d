/*
 * Injection hook the component exposes, called once by CheckInvoiceFragmentBase on first attach.
 */
package invoice.tasks;

public interface CheckInvoiceInjector {
    void injectCheckInvoice();
}
