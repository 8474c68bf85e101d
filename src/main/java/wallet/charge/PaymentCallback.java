/*
 * Callback with one method, onPaymentResult, that takes no arguments and returns nothing.
 */
package wallet.charge;

public interface PaymentCallback {

    void onPaymentResult();
}
