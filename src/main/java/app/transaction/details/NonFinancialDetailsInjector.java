/*
 * Declares the argument-free hook HiltDetailsFragment calls once per instance when attached.
 */
package app.transaction.details;

public interface NonFinancialDetailsInjector {
    void injectNonFinancialDetails();
}
