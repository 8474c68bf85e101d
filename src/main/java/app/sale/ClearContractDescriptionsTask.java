package app.sale;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Empties sale_contract_description through SaleDao's shared delete statement, in one transaction; the
 * statement goes back to its pool after the transaction ends, also when the delete fails.
 */
public final class ClearContractDescriptionsTask implements Callable<Unit> {
    public final SaleDao dao;

    public ClearContractDescriptionsTask(SaleDao dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = this.dao.__preparedStmtOfClearContractItems.acquire();
        this.dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfClearContractItems.release(statement);
        }
    }
}
