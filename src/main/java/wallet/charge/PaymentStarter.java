/*
 * Interface with one method, prepareForPayment, that takes no arguments and returns nothing.
 */
package wallet.charge;

public interface PaymentStarter {

    void prepareForPayment();
}
