/*
 * Reusable Room statement that sets amount to 0 in every luggage row and leaves the other columns
 * unchanged.
 */
package app.luggage2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetAmountQuery extends SharedSQLiteStatement {

    public ResetAmountQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE luggage SET amount=0";
    }
}
