package app.injection;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;

/* Database callback that only checks its argument */
public final class AppDatabaseCallback extends RoomDatabase.b_2 {

    /**
     * Does nothing beyond passing db to the argument check, whichever database is given.
     */
    @Override
    public final void a(k2.a_2 db) {
        Intrinsics.checkNotNullParameter(db, "db");
    }
}
