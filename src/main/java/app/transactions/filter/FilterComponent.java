/*
 * Injection entry point that fills the transaction filter dialog's dependencies.
 */
package app.transactions.filter;

public interface FilterComponent {
    void inject(TransactionFilterDialog transactionFilterDialog);
}
