package app.transaction.details;

/**
 * HiltDetailsFragment casts generatedComponent() to this and calls it once.
 */
public interface NonFinancialDetailsInjector {
    void injectNonFinancialDetails();
}
