package app.db;

import app.attributes.LobAttris;
import e2.f0_2;
import e2.j0;
import e2.x_2;
import java.util.ArrayList;
import nd.a1_2;

public final class LobAttrDaoImpl implements LobAttrDao {
    public final x_2 database;
    public final LobAttrInsertAdapter insertAdapter;
    public final LobAttrDeleteAllAdapter deleteAllAdapter;

    public static final class LobAttrDeleteAdapter extends e2.i_2 {
        public LobAttrDeleteAdapter(x_2 database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM `LobAttris` WHERE `id` = ?";
        }

        @Override
        public final void bind(j2.f_2 sqliteStatement, Object entity) {
            // Deletes by id alone; the other fields are ignored.
            sqliteStatement.G(1, (long) ((LobAttris) entity).id);
        }
    }

    public static final class LobAttrInsertAdapter extends e2.j_2 {
        public LobAttrInsertAdapter(x_2 database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // nullif turns an id of 0 into NULL. If id is an INTEGER PRIMARY KEY, SQLite then
            // assigns a new id, and any other id replaces that row.
            return "INSERT OR REPLACE INTO `LobAttris` (`id`,`lobCode`,`blobValue`,`mimeType`) VALUES (nullif(?, 0),?,?,?)";
        }

        @Override
        public final void bind(j2.f_2 sqliteStatement, Object entity) {
            LobAttris lobAttris = (LobAttris) entity;
            // Pass 0 to get a generated id; a nonzero id overwrites the row with that id.
            sqliteStatement.G(1, (long) lobAttris.id);
            String lobCode = lobAttris.lobCode;
            if (lobCode == null) {
                sqliteStatement.Y(2);
            } else {
                sqliteStatement.s(2, lobCode);
            }
            String blobValue = lobAttris.blobValue;
            if (blobValue == null) {
                sqliteStatement.Y(3);
            } else {
                sqliteStatement.s(3, blobValue);
            }
            String mimeType = lobAttris.mimeType;
            if (mimeType == null) {
                sqliteStatement.Y(4);
            } else {
                sqliteStatement.s(4, mimeType);
            }
        }
    }

    public static final class LobAttrUpdateAdapter extends e2.i_2 {
        public LobAttrUpdateAdapter(x_2 database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // id is bound both as the new value (1) and as the WHERE key (5), so the row keeps its
            // id.
            return "UPDATE OR ABORT `LobAttris` SET `id` = ?,`lobCode` = ?,`blobValue` = ?,`mimeType` = ? WHERE `id` = ?";
        }

        @Override
        public final void bind(j2.f_2 sqliteStatement, Object entity) {
            LobAttris lobAttris = (LobAttris) entity;
            sqliteStatement.G(1, (long) lobAttris.id);
            String lobCode = lobAttris.lobCode;
            if (lobCode == null) {
                sqliteStatement.Y(2);
            } else {
                sqliteStatement.s(2, lobCode);
            }
            String blobValue = lobAttris.blobValue;
            if (blobValue == null) {
                sqliteStatement.Y(3);
            } else {
                sqliteStatement.s(3, blobValue);
            }
            String mimeType = lobAttris.mimeType;
            if (mimeType == null) {
                sqliteStatement.Y(4);
            } else {
                sqliteStatement.s(4, mimeType);
            }
            sqliteStatement.G(5, (long) lobAttris.id);
        }
    }

    public static final class LobAttrDeleteAllAdapter extends j0 {
        public LobAttrDeleteAllAdapter(x_2 database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM LobAttris";
        }
    }

    public LobAttrDaoImpl(x_2 database) {
        this.database = database;
        this.insertAdapter = new LobAttrInsertAdapter(database);
        new LobAttrDeleteAdapter(database);
        new LobAttrUpdateAdapter(database);
        this.deleteAllAdapter = new LobAttrDeleteAllAdapter(database);
    }

    @Override
    public final Object insertLobAttrs(ArrayList<LobAttris> lobAttrs, tc.d_2<? super pc.j_2> c) {
        return e2.f_2.d(this.database, new InsertLobAttrsTask(this, lobAttrs), c);
    }

    @Override
    public final void deleteAll() {
        // b runs before the statement is acquired and before c opens the transaction.
        this.database.b();
        j2.f_2 statement = this.deleteAllAdapter.acquire();
        this.database.c();
        try {
            statement.u();
            // m is reached only when u returns normally.
            this.database.m();
        } finally {
            // j and the release always run, even when u throws. The release comes after j.
            this.database.j();
            this.deleteAllAdapter.release(statement);
        }
    }

    @Override
    public final a1_2 observeLobAttrsByCode(String lobCode) {
        // A null lobCode binds SQL NULL, which `= ?` never matches, so the result is empty.
        f0_2 statement = f0_2.c(1, "SELECT * FROM LobAttris WHERE lobCode =?");
        if (lobCode == null) {
            statement.Y(1);
        } else {
            statement.s(1, lobCode);
        }
        return e2.f_2.b(this.database, new String[]{"LobAttris"}, new QueryLobAttrsTask(this, statement));
    }
}
