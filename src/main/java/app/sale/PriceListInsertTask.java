package app.sale;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes into sale_price_list through SaleDao's insertion adapter, in one transaction: a failure rolls
 * back everything this call inserted.
 */
public final class PriceListInsertTask implements Callable<Unit> {
    public final SaleDao dao;
    public final PriceList priceList;

    public PriceListInsertTask(SaleDao dao, PriceList priceList) {
        this.dao = dao;
        this.priceList = priceList;
    }

    @Override
    public Unit call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfContractWithPrice.insert(this.priceList);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
