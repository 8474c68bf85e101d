package app.sale;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes into sale_price through SaleDao's insertion adapter, in one transaction: a failure rolls
 * back everything this call inserted.
 */
public final class PriceInsertTask implements Callable<Unit> {
    public final SaleDao dao;
    public final Price price;

    public PriceInsertTask(SaleDao dao, Price price) {
        this.dao = dao;
        this.price = price;
    }

    @Override
    public Unit call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfSalePrice.insert(this.price);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
