package app.injection;

import bd.l_2;

import e2.x_2;

/* Database callback that only checks its argument */
public final class AppDatabaseCallback extends x_2.b_2 {

    /**
     * Does nothing beyond passing db to the argument check, whichever database is given.
     */
    @Override
    public final void a(k2.a_2 db) {
        l_2.f(db, "db");
    }
}
