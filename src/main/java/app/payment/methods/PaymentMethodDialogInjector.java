/*
 * Injection entry point that HiltFragment.inject casts the generated component to.
 */
package app.payment.methods;

public interface PaymentMethodDialogInjector {
    void injectPaymentMethodDialog(PaymentMethodDialogFragment fragment);
}
