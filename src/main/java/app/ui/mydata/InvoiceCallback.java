/*
 * Callback contract receiving an EditInvoiceDataFragment through accept.
 */
package app.ui.mydata;

public interface InvoiceCallback {
   void accept(EditInvoiceDataFragment unused);
}
