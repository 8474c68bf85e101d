package app.sale;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Inserts one SaleItemDescription through tariffDataInsertion. database.endTransaction() in finally runs on
 * success or failure, while database.setTransactionSuccessful() is reached only if the insert returns normally.
 */
public final class SaleOfferInsertCallable implements Callable {
    public final SaleDao database;
    public final SaleItemDescription entity;

    public SaleOfferInsertCallable(SaleDao database, SaleItemDescription entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        this.database.database.beginTransaction();
        try {
            this.database.tariffDataInsertion.insert(this.entity);
            this.database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
        }
    }
}
