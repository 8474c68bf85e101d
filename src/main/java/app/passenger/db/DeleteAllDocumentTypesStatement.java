/*
 * Gives Room the SQL that empties document_type. The DAO builds one instance, so the compiled
 * statement is reused across calls.
 */
package app.passenger.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllDocumentTypesStatement extends SharedSQLiteStatement {
    public DeleteAllDocumentTypesStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM document_type";
    }
}
