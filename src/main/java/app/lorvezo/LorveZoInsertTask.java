package app.lorvezo;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Data insert task implementation for {@code LorveZoDaoImpl}
 */
public final class LorveZoInsertTask implements Callable {

    // DAO holding the database and the insertion adapter
    public final LorveZoDaoImpl dao;
    /**
     * Entity to insert; it replaces any row with the same id.
     */
    public final LorveZo draft;

    /**
     * @param dao Claim Draft database access object implementation
     * @param draft Data transfer object with specified {@code LorveZo} fields
     */
    public LorveZoInsertTask(LorveZoDaoImpl dao, LorveZo draft) {
        this.dao = dao;
        this.draft = draft;
    }


    /**
     * Inserts the {@code LorveZo} entity within a transaction
     */
    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            // If insert throws, m() is skipped and j() still runs in finally.
            dao.insertionAdapter.insert(this.draft);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // We are done with the transaction
            dao.database.endTransaction();
        }
    }

}
