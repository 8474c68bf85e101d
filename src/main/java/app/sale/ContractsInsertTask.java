package app.sale;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes into sale_contracts_with_depends through SaleDao's insertion adapter, in one transaction: a failure rolls
 * back everything this call inserted.
 */
public final class ContractsInsertTask implements Callable<Unit> {
    public final SaleDao dao;
    public final java.util.ArrayList items;

    public ContractsInsertTask(SaleDao dao, java.util.ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Unit call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfContractDependent.insert(this.items);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
