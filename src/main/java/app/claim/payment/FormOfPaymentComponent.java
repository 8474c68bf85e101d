/*
 * Entry point that the Hilt base class calls once to inject a FormOfPaymentFragment.
 */
package app.claim.payment;

public interface FormOfPaymentComponent {

    void inject(FormOfPaymentFragment formOfPaymentFragment);

}
