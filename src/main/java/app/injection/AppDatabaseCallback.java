/*
 * Room database callback whose creation hook leaves a new database untouched.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/* Database callback that only checks its argument */
public final class AppDatabaseCallback extends RoomDatabase.Callback {

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // Throws, naming the db parameter, if Room passes null.
        Intrinsics.checkNotNullParameter(db, "db");
    }
}
