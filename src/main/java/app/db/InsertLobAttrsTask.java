/*
 * Callable that LobAttrDaoImpl.insertLobAttrs hands to Room: it inserts every LobAttris in the
 * list with the DAO's adapter inside one transaction and rolls all of them back if any insert
 * throws.
 */
package app.db;

import app.attributes.LobAttris;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertLobAttrsTask implements Callable {
    public final LobAttrDaoImpl dao;
    public final List<LobAttris> lobAttrs;

    public InsertLobAttrsTask(LobAttrDaoImpl dao, ArrayList<LobAttris> arrayList) {
        this.dao = dao;
        this.lobAttrs = arrayList;
    }

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(lobAttrs);
            dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
