package app.transaction.details;

/**
 * BaseSheetFragment casts generatedComponent() to this and calls it once.
 */
public interface SheetInjector {
    void injectSheet(TransactionDetailsSheet sheet);
}
