/*
 * Callable that AdditionalAttrDaoImpl.insertAll hands to Room: it writes a whole list through the
 * DAO's insert adapter inside one transaction, so either every row is stored or none are.
 */
package app.db;

import app.attributes.AdditionalAttri2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertAttributesTask implements Callable {
    public final AdditionalAttrDaoImpl dao;
    public final List<AdditionalAttri2> attributes;

    public InsertAttributesTask(AdditionalAttrDaoImpl dao, ArrayList<AdditionalAttri2> arrayList) {
        this.dao = dao;
        this.attributes = arrayList;
    }

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            // An empty list inserts nothing and commits an empty transaction.
            dao.insertAdapter.insert(attributes);
            dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
