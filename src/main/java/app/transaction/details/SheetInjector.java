/*
 * Declares the hook BaseSheetFragment.inject() calls with itself cast to TransactionDetailsSheet.
 */
package app.transaction.details;

public interface SheetInjector {
    void injectSheet(TransactionDetailsSheet sheet);
}
