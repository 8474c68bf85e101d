package app.transaction.details;

import app.transactions2.Transaction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens the tapped check-in/check-out pair of the details sheet's list in its validation details
 * block.
 */
public final class ValidationPairClickListener implements Function1<Transaction.ValidationPair, Unit> {
    public final TransactionDetailsSheet sheet;

    public ValidationPairClickListener(TransactionDetailsSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public Unit invoke(Transaction.ValidationPair pair) {
        sheet.showValidationPair(pair);
        return Unit.INSTANCE;
    }
}
