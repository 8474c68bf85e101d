/*
 * Inserts the held ConsentsAdapter through the database's tariffInsertion adapter, between calls
 * on the inner database object. The call after the insert is reached only when the insert returns
 * normally, while the one in finally runs either way.
 */
package app.sale;

import pc.j_2;

import java.util.concurrent.Callable;

public final class SaleEntityInsertCallable implements Callable {
    public final AppDatabase database;
    public final ConsentsAdapter entity;

    public SaleEntityInsertCallable(AppDatabase database, ConsentsAdapter entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        this.database.database.c();
        try {
            this.database.tariffInsertion.insert(this.entity);
            this.database.database.m();
            return j_2.a;
        } finally {
            this.database.database.j();
        }
    }
}
